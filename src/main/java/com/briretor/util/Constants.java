/*
 * Holds the app's preference keys and the server addresses it calls, choosing development or live
 * URLs from is_dev when the class is first loaded. HOST_LIVE feeds the live user endpoint, the
 * service root and the bare domain, so one system property moves all three together.
 */
package com.briretor.util;

import java.text.SimpleDateFormat;

public class Constants {
    public static final String PREFS_GLOBAL = "GGC_ME_GLOBAL";
    public static final String PREFS_IS_FIRST_TIME_LAUNCH = "_isFirstTimeLaunch";
    public static String EMAIL = "email";
    public static final String APP_PREF = "ggc.pref";

    /**
     * Read only while the static fields below initialise, so changing it at run time leaves
     * BASE_URL, BASE_DOMAIN and BASE_DOMAIN_N as they were.
     */
    public static  boolean is_dev=false;

    public static final String BASE_URL_DEV = "https://devhost.example/developments/app/service/user/";
    /**
     * The live server's host. The system property "briretor.host" points it elsewhere, such as at
     * the stand-in server in stubs/.
     */
    public static final String HOST_LIVE = System.getProperty("briretor.host", "apphost.example");
    public static final String BASE_URL_LIVE = "https://" + HOST_LIVE + "/service/user/";

    public static final String BASE_URL = is_dev ? BASE_URL_DEV : BASE_URL_LIVE;

    public static final String BASE_DOMAIN_DEV = "https://devhost.example/developments/app/service/";
    public static final String BASE_DOMAIN_LIVE = "https://" + HOST_LIVE + "/service/";
    public static final String BASE_DOMAIN = is_dev ? BASE_DOMAIN_DEV : BASE_DOMAIN_LIVE;

    public static final String BASE_DOMAIN_N_DEV = "devhost.example/developments";
    public static final String BASE_DOMAIN_N_LIVE = HOST_LIVE;

    /**
     * Unlike the other bases, this has no scheme and no trailing slash.
     */
    public static final String BASE_DOMAIN_N = is_dev ? BASE_DOMAIN_N_DEV : BASE_DOMAIN_N_LIVE;

    public static String normalDateFormat = "yyyy-MM-dd HH:mm:ss";
    public static SimpleDateFormat normalDateFormatter = new SimpleDateFormat(normalDateFormat);

    public static final String DEVICE_TYPE = "Android";
    public static final int PERMISSION_CALLBACK = 1;
}
