package com.briretor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.briretor.model.User;
import com.briretor.ui.ChangePasswordActivity;
import com.briretor.ui.GGCHomeActivity;
import com.briretor.ui.LoginActivity;
import com.briretor.ui.RegistrationActivity;
import com.briretor.ui.TermsActivity;
import com.briretor.util.TinyDB;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Keeps the login flag and email in the private "BrireTor" preferences and mirrors them in TinyDB,
 * along with the user object. isLoggedIn reads only the preferences. checkLogin reads its other
 * flags and the user from TinyDB.
 */
public class SessionManager {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "BrireTor";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_FIRST_TIME = "isFirstTimeInstalled";
    TinyDB tdb;

    // User email (make variable public to access from outside)
    public static final String KEY_EMAIL = "email";

    // Constructor
    @SuppressLint("CommitPrefEdits")
	public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is reused, and its changes reach the preferences only when commit() runs.
        editor = pref.edit();
        tdb = new TinyDB(context);
    }

    /**
     * Create login session
     * */
    public void createLoginSession(String email, JSONObject user) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);
        // Writes to both stores, because the login check and the later routing read from different
        // ones.
        tdb.putBoolean(IS_LOGIN, true);

        // Storing email in pref
        editor.putString(KEY_EMAIL, email);
        tdb.putString(KEY_EMAIL, email);



        Log.d("DEBUG","value:"+user);
        tdb.putObject("user", user);

        // commit changes
        editor.commit();
    }

    /**
     * Stores a User object, which checkLogin reads back as User.class.
     */
    public void createLoginSession(String email, User user) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);
        tdb.putBoolean(IS_LOGIN, true);

        // Storing email in pref
        editor.putString(KEY_EMAIL, email);
        tdb.putString(KEY_EMAIL, email);
        tdb.putObject("user", user);

        // commit changes
        editor.commit();
    }

    /**
     * Checks the user's session state.
     * If not logged in it redirects to registration or login,
     * otherwise to the terms page or the password change page when needed.
     * */
    public void checkLogin(Activity act) {
        // Check login status
        if (!this.isLoggedIn()) {

            // When logged out, "is_registered" chooses the registration screen or the login
            // screen. logoutUser sets it to false.
            boolean is_reg = tdb.getBoolean("is_registered");

            if(!is_reg){
                // user is not registered, redirect him to Registration Activity
                Intent i = new Intent(_context, RegistrationActivity.class);
                // Closing all the Activities
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Add new Flag to start new Activity
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Staring Registration Activity
                _context.startActivity(i);
                // Finishes the caller so Back does not return to it.
                act.finish();
            }else{
                Intent i = new Intent(_context, LoginActivity.class);
                // Closing all the Activities
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Add new Flag to start new Activity
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Staring Login Activity
                _context.startActivity(i);
                act.finish();
            }


        }else{
            // For a logged-in user the terms screen comes first, then the password change. When
            // neither applies, there is no redirect and act stays open.
            boolean terms_visited = tdb.getBoolean("terms_visited");
            if(!terms_visited){
                Intent i = new Intent(_context, TermsActivity.class);
                // Closing all the Activities
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Add new Flag to start new Activity
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Staring Terms Activity
                _context.startActivity(i);
                act.finish();
            }else{
                User currUser = (User)tdb.getObject("user", User.class);
                // Only a first_time value of 0 forces the password change.
                if(currUser.getFirst_time().intValue()==0){
                    Intent i = new Intent(_context, ChangePasswordActivity.class);
                    // Closing all the Activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Add new Flag to start new Activity
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The static flag is set before the activity starts.
                    ChangePasswordActivity.isFirstTime=true;

                    // Staring Change Password Activity
                    _context.startActivity(i);
                    act.finish();
                }
            }
        }

    }

    /**
     * Get stored session data
     * */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user email id
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));

        // return user
        return user;
    }

    /**
     * Clear session details
     * */
    public void logoutUser(Activity act) {
        GGCHomeActivity obj = new GGCHomeActivity();
        // Clears both stores. The two flags are written after tdb.clear() so they survive it. The
        // next checkLogin then routes to registration, and the terms screen is skipped after the
        // next login.
        editor.clear();
        editor.commit();
        tdb.clear();
        tdb.putBoolean("terms_visited", true);
        tdb.putBoolean("is_registered",false);
        // After logout redirect user to Registration Activity
        Intent i = new Intent(_context, RegistrationActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring Registration Activity
        _context.startActivity(i);
        obj.finishActivity(0);
        act.finish();
    }

    /**
     * Quick check for login
     * **/
    // Get Login State
    public boolean isLoggedIn() {
        // Defaults to false when nothing has been stored.
        return pref.getBoolean(IS_LOGIN, false);
    }
}
