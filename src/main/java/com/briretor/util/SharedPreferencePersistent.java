/*
 * Stores and reads a first-launch flag in the private preferences file named by
 * Constants.PREFS_GLOBAL, which each instance opens from the context it is given.
 */
package com.briretor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencePersistent {

    Context mContext;
    SharedPreferences mSharedPreferences;

    public SharedPreferencePersistent(Context _mContext) {
        mContext = _mContext;
        mSharedPreferences = mContext.getSharedPreferences(Constants.PREFS_GLOBAL, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(Constants.PREFS_IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes the file synchronously on the calling thread.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install reports a first launch until
        // setFirstTimeLaunch(false) is called.
        return mSharedPreferences.getBoolean(Constants.PREFS_IS_FIRST_TIME_LAUNCH, true);
    }
}
