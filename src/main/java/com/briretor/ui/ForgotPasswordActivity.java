/*
 * Collects an email address for a password reset, checks it on the device, and posts it to the
 * backend's forgotpassword endpoint. A button click runs validation, which sets the shared
 * errorValidate flag. Only when that flag is false and a network is available does the click hide
 * the keyboard and start the ForgotPassword task. That task shows the shared progress dialog, then
 * calls sendPasswordRequestToBackEnd, whose callback dismisses the same dialog on every branch. On
 * success a toast is shown and the screen returns to LoginActivity; a false success flag or
 * unreadable JSON shows a red toast and stays here.
 */
package com.briretor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {

    private static String TAG = ForgotPasswordActivity.class.getSimpleName();
    private static final String TAG_REQ = "req";
    private static final String TAG_EMAIL="user_email";
    private Context mContext;
    private Activity mActivity;
    @BindView(R.id. etForgotEmail)EditText etForgotEmail;
    @BindView(R.id.btnRequestForgotPw) Button btnRequestForgotPw;
    @BindView(R.id.txtInstructForgotPw)TextView txtInstructForgotPw;
    @BindView(R.id.txtGiveEmail)TextView txtGiveEmail;
    /**
     * Written by ValidationField and read straight after it by onClickForgotPw, so its value
     * always reflects the latest click.
     */
    private Boolean errorValidate=false;
    /**
     * Created in onPreExecute and dismissed inside the AJAX callback, so the callback depends on
     * the task having shown it first.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pw);
        ButterKnife.bind(this);
        mActivity=this;
        mContext=this;
        ActionBar bar = getSupportActionBar();
        bar.hide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever this screen is paused, using the button as the anchor
        // view.
        CommonUtils.hideKeyboard(btnRequestForgotPw,this);
    }

    @Override
    public void onBackPressed(){
        // Back goes explicitly to LoginActivity and finishes this screen instead of relying only
        // on the back stack.
        Intent i = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(i);
        finish();
        super.onBackPressed();
    }

    @OnClick(R.id.btnRequestForgotPw)
    void onClickForgotPw(View v)
    {
        Animation animAlpha = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_alpha);
        v.startAnimation(animAlpha);
        // Must run before the flag check, because it recomputes errorValidate for the current
        // text.
        ValidationField();
        if(!errorValidate) {
            if (CommonUtils.isNetworkAvailable(mContext)) {
                CommonUtils.hideKeyboard(btnRequestForgotPw,this);
                new ForgotPassword().execute();
            } else {
                // Offline, nothing is sent and the field keeps its text.
                CommonUtils.flyingSuperToast(mContext, ""+getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
            }
        }

    }

    void ValidationField() {
        RemoveError();
        errorValidate=true;
        if(etForgotEmail.getText().toString().length()==0)
        {
            etForgotEmail.setError(""+getResources().getString(R.string.blank_email_validation));
            etForgotEmail.requestFocus();
        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(etForgotEmail.getText().toString()).matches())
        {
            etForgotEmail.setError(""+getResources().getString(R.string.wrong_email_validation));
            etForgotEmail.requestFocus();
        }
        else
            errorValidate=false;
    }

    private void RemoveError() {
        // Clearing first stops an error from an earlier click from lingering once the text becomes
        // valid.
        etForgotEmail.setError(null);

    }

    private void MoveToLogin()
    {
        Intent i = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(i);
        // Finishing removes this screen, so the login screen is not stacked above it.
        finish();

    }

    // Shows the progress dialog, then starts the request once back on the UI thread.
    private class ForgotPassword extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {

            dialog=new ProgressDialog(ForgotPasswordActivity.this);
            dialog.setMessage("Requesting...");
            dialog.setCancelable(false);
            dialog.show();

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            // No background work is done here; the result is null and is not used.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            sendPasswordRequestToBackEnd();
            super.onPostExecute(result);
        }


    }


    private void sendPasswordRequestToBackEnd()
    {
        AQuery aq = new AQuery(this);
        String requestUrl=Constants.BASE_URL+"forgotpassword";
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_email",etForgotEmail.getEditableText().toString());
        aq.ajax(requestUrl, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {

                // A null json covers a failed request or an unparseable reply. That branch only
                // dismisses the dialog and shows no message.
                if(json!=null){
                    Log.d("DEBUG", "status "+ status.getError() + status.getMessage()+json.toString());
                    try {

                        // getBoolean throws JSONException when "success" is absent or not a
                        // boolean. That case falls through to the catch branch.
                        Boolean RegStatus=json.getBoolean("success");
                        if(RegStatus)
                        {
                            // Each branch dismisses the dialog itself, because it was shown as
                            // non-cancelable and would otherwise block the screen.
                            dialog.dismiss();
                            Log.d("ForgotPW Status", "Request successfully submitted");
                            CommonUtils.flyingSuperToast(mContext, ""+getResources().getString(R.string.password_request_submitted_successfully), getResources().getColor(R.color.green), 3500);
                            MoveToLogin();
                        }
                        else
                        {
                            dialog.dismiss();
                            Log.d("ForgotPW Status", "No Registered Email Found");
                            CommonUtils.flyingSuperToast(mContext, ""+getResources().getString(R.string.no_email_found), Color.RED, 3500);
                        }

                    } catch (JSONException e) {
                        dialog.dismiss();
                        Log.d("DEBUG", "Json Exception" + e.getMessage());
                        e.printStackTrace();
                        CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                    }

                }
                else
                {
                    dialog.dismiss();
                }
                // Hands off to AjaxCallback's own handling after this screen's processing is done.
                super.callback(url, json, status);
            }
        });

    }
}
