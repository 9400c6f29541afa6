/*
 * Lets a signed-in user either set a first password, entering a code where the old password would
 * go, or change an existing one, and sends the request to the server. onCreate loads the stored
 * user and labels the first field by the static isFirstTime flag. A click runs ValidationField,
 * checks the network and starts ResetPassword, which shows the shared dialog and then calls
 * sendPasswordRequestToBackEnd. The request callback dismisses that dialog. On success the stored
 * user gets first_time 1 and is saved to the session, and the screen closes.
 */
package com.briretor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.briretor.R;
import com.briretor.adapter.SessionManager;
import com.briretor.model.User;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {


    private static String TAG = ChangePasswordActivity.class.getSimpleName();
    private Context mContext;
    private Activity mActivity;
    /**
     * The dialog is created in ResetPassword.onPreExecute and dismissed in every branch of the
     * request callback. It is not cancelable, so the screen stays blocked until the callback runs.
     */
    private ProgressDialog dialog;
    /**
     * Because this flag is static, a value set before the activity starts is seen by every
     * instance and stays until changed. It picks the labels, the validation messages, the
     * endpoint, and whether MoveToLogin opens GGCHomeActivity.
     */
    public static boolean isFirstTime = false;
    private SessionManager session;
    private TinyDB tdb;

    @BindView(R.id.btnSubmitChangePw)
    Button btnSubmitChangePw;

    @BindView(R.id.txtUserEmailChangePassword)
    TextView txtUserEmailChangePassword;

    @BindView(R.id.txtTitleCangePassword)
    TextView txtTitleCangePassword;

    @BindView(R.id.etOldPassword)
    MaterialEditText etOldPassword;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    /**
     * ValidationField sets this true before it checks anything, so the value means something only
     * right after that method returns.
     */
    private Boolean errorValidate = false;
    public User currUser = null;

    // Rejects surrogate pairs and other symbols (e.g. emoji) in password fields
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning "" discards the whole inserted chunk, not just the offending character:
            // pasting letters plus one emoji inserts none of them. Returning null keeps the input
            // unchanged.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mActivity = this;
        mContext = this;

        tdb = new TinyDB(this);
        session = new SessionManager(getBaseContext());
        currUser = (User) tdb.getObject("user", User.class);
        // If no user is stored under "user", the whole block is skipped, leaving the default
        // labels and no input filter.
        if(null != currUser)
        {
            ActionBar bar = getSupportActionBar();
            bar.hide();
            txtUserEmailChangePassword.setText(currUser.getUser_email());

            etOldPassword.setTypeface(Typeface.DEFAULT);
            etNewPassword.setTypeface(Typeface.DEFAULT);
            etConfirmPassword.setTypeface(Typeface.DEFAULT);
            // setFilters replaces any filters the fields already had, for example a length limit
            // from the layout, with this single one.
            etOldPassword.setFilters(new InputFilter[] { filter });
            etNewPassword.setFilters(new InputFilter[] { filter });
            etConfirmPassword.setFilters(new InputFilter[] { filter });






            // The flag is read here only at creation, so changing it later leaves the labels
            // alone, while validation and the request use the new value.
            if(isFirstTime)
            {
                txtTitleCangePassword.setText( "" + getResources().getString(R.string.set_password));
                etOldPassword.setHint( "" + getResources().getString(R.string.unique_code));
                etOldPassword.setFloatingLabelText("UNIQUE CODE");
            }

            else
            {
                txtTitleCangePassword.setText("" + getResources().getString(R.string.change_password));
                etOldPassword.setHint("" + getResources().getString(R.string.current_password));
                etOldPassword.setFloatingLabelText("CURRENT PASSWORD");
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonUtils.hideKeyboard(btnSubmitChangePw, this);
    }

    @OnClick (R.id.btnSubmitChangePw)
    void onClickChangePW()
    {
        // ValidationField must run first because it is what sets errorValidate. The request goes
        // out only if every check passed and the network is available.
        ValidationField();
        if(!errorValidate)
        {
            if(CommonUtils.isNetworkAvailable(mContext))
            {
                CommonUtils.hideKeyboard(btnSubmitChangePw, this);
                new ResetPassword().execute();
            }
            else
            {
                CommonUtils.flyingSuperToast(mContext, ""+ getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
            }

        }
    }



    void ValidationField()
    {
        RemoveError();

        // errorValidate is set true first and only the final else clears it, so any early return
        // or failed check blocks submission. Checks run in order and only the first failure is
        // marked. For old "x", new "abc" and confirm "abd", the confirm field gets the mismatch
        // message.
        errorValidate = true;
        if(!isFirstTime)    // If Not First Time Change The Password Validate
        {
            if(etOldPassword.getText().toString().length() == 0)
            {
                etOldPassword.setError("" + getResources().getString(R.string.blank_current_password_validation));
                etOldPassword.requestFocus();
                return;
            }

        }
        else    // If It's First Time Change The Password
        {
            if(etOldPassword.getText().toString().length() == 0)
            {
                etOldPassword.setError("" + getResources().getString(R.string.blank_patient_code_validation));
                etOldPassword.requestFocus();
                return;
            }
        }

        if(etNewPassword.getText().toString().length() == 0)
        {
            etNewPassword.setError("" + getResources().getString(R.string.blank_new_password_validation));
            etNewPassword.requestFocus();
        }
        else if(etConfirmPassword.getText().toString().length() == 0)
        {
            etConfirmPassword.setError("" + getResources().getString(R.string.confirm_password_validation));
            etConfirmPassword.requestFocus();
        }
        else if(!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString()))
        {
            etConfirmPassword.setError("" + getResources().getString(R.string.password_mismatch_message));
            etConfirmPassword.requestFocus();
        }
        else
        {
            errorValidate = false;
        }

    }

    /**
     * This clears errors left from the previous attempt, so only this attempt's first failing
     * field shows one.
     */
    void RemoveError()
    {
        etOldPassword.setError(null);
        etNewPassword.setError(null);
        etConfirmPassword.setError(null);
    }

    /**
     * A first-time set goes on to GGCHomeActivity. Either way this activity finishes, so otherwise
     * the user returns to the screen that opened it.
     */
    void MoveToLogin()
    {
        if(isFirstTime)
        {
           Intent i = new Intent(getBaseContext(),GGCHomeActivity.class);
            startActivity(i);
        }
        finish();
    }

    private void sendPasswordRequestToBackEnd() {
        AQuery aq = new AQuery(this);
        Map<String, String> params = new HashMap<String, String>();

        // This re-reads the user from TinyDB. If none is stored, this local is null and
        // getUser_email below throws NullPointerException.
        User currUser = (User) tdb.getObject("user", User.class);

        String url = "";

        // The first field goes under a different name and to a different endpoint by flag:
        // patient_code to firstChangePass, or old_password to ChangePass, each appended to
        // Constants.BASE_URL.
        if(isFirstTime)
        {
            params.put("patient_code", etOldPassword.getEditableText().toString());
            url = Constants.BASE_URL + "firstChangePass";
        }
        else
        {
            params.put("old_password", etOldPassword.getEditableText().toString());
            url = Constants.BASE_URL + "ChangePass";
        }


        params.put("user_email", currUser.getUser_email() );
        params.put("new_password", etNewPassword.getEditableText().toString());
        params.put("confirm_password", etConfirmPassword.getEditableText().toString());



        aq.ajax( url, params, JSONObject.class, new AjaxCallback<JSONObject>() {

            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                // When json is null, the code only closes the dialog and shows no toast.
                if (json != null) {
                    Log.d("DEBUG", "status " + status.getError() + status.getMessage() + json.toString());

                    try {
                        // If "success" is missing, getBoolean throws, and the catch below closes
                        // the dialog and shows a failure.
                        Boolean RegStatus = json.getBoolean("success");
                        if (RegStatus) {
                            dialog.dismiss();
                            Log.d("DEBUG", "Request successfully submitted");
                            // The stored user is re-read, marked first_time 1 and saved through
                            // createLoginSession before MoveToLogin runs.
                            User currUser = (User) tdb.getObject("user", User.class);
                            currUser.setFirst_time(1);
                            session.createLoginSession(currUser.getUser_email(), currUser);
                            CommonUtils.flyingSuperToast(mContext, "Your password has been changed successfully", getResources().getColor(R.color.green), 3500);
                            MoveToLogin();
                        }
                        else {
                            dialog.dismiss();

                            // If the "message" key is missing, getString throws and the catch
                            // dismisses the dialog again and shows the generic text.
                            Log.d("DEBUG", json.getString("message"));
                            CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 3500);
                        }
                    } catch (JSONException e) {
                        dialog.dismiss();
                        Log.d("DEBUG", "Json Exception" + e.getMessage());
                        e.printStackTrace();
                        CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                    }
                }
                else {
                    dialog.dismiss();
                }

                super.callback(url, json, status);
            }
        });
    }

    /**
     * doInBackground does nothing, so the task only orders UI steps: onPreExecute shows the
     * dialog, then onPostExecute, on the main thread, starts the request that dismisses it.
     */
    private class ResetPassword extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(ChangePasswordActivity.this);
            dialog.setMessage(getResources().getString(R.string.loading));
            dialog.setCancelable(false);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {


            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            sendPasswordRequestToBackEnd();
            super.onPostExecute(result);


        }

    }
}
