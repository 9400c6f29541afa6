/*
 * Signs a user in with an email and a code, then routes them to the terms screen or the home
 * screen. A login click runs ValidationField, which sets errorValidate; if validation passes and
 * the network is up, the NewLogin task shows a progress dialog and, back on the UI thread, calls
 * sendLoginToBackend. That method posts both fields and, when the success flag is true, marks the
 * user as registered, opens a session with the returned value object, stores the email locally and
 * moves on through MoveToHomePage. The dialog is created inside NewLogin, so sendLoginToBackend
 * must run only after that task's onPreExecute; every branch of its callback dismisses the dialog.
 */
package com.briretor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.briretor.adapter.SessionManager;
import com.briretor.db.DatabaseHandler;
import com.briretor.db.EmailAddress;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    private static String TAG = LoginActivity.class.getSimpleName();

    private TinyDB tdb;
    private Activity mActivity;
    private Context mContext;
    private ProgressDialog dialog;
    private SessionManager session;
    private DatabaseHandler db;
    private Animation animAlpha;

    /**
     * Left true by ValidationField unless every check passes; onClickBtnLogin reads it right after
     * that call.
     */
    private Boolean errorValidate = false;

    /**
     * These are the same keys that the request map in sendLoginToBackend writes as string
     * literals.
     */
    private static final String TAG_EMAIL = "user_email";
    private static final String TAG_PASSWORD = "patient_code";

    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.txtMoveRegistrationLogin)
    TextView txtMoveRegistrationLogin;
    @BindView(R.id.txtRegistrationLogin)
    TextView txtRegistrationLogin;
    @BindView(R.id.txtForgotPWLogin)
    TextView txtForgotPWLogin;
    @BindView(R.id.etPasswordLogin)
    EditText etPasswordLogin;
    @BindView(R.id.etUserNameLogin)
    EditText etUserNameLogin;

    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must come after setContentView, and before the password field is used a few lines below.
        ButterKnife.bind(this);

        mActivity = this;
        mContext = this;

        ActionBar bar = getSupportActionBar();
        // getSupportActionBar must return non-null here, because bar is used without a check.
        bar.hide();

        tdb = new TinyDB(this);
        session = new SessionManager(getBaseContext());
        // A fade animation played on each tapped view before it acts.
        animAlpha = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_alpha);
        prefs = getBaseContext().getSharedPreferences(
                "ggc.pref",
                Context.MODE_PRIVATE);

        etPasswordLogin.setTypeface(Typeface.DEFAULT);
        // Only the code field gets this filter; the email field accepts any character and relies
        // on the pattern check in ValidationField.
        etPasswordLogin.setFilters(new InputFilter[]{filter});
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    // Rejects input containing surrogate (e.g. emoji) or other-symbol characters.
    InputFilter filter = new InputFilter() {
        // Returning "" discards the entire inserted chunk, and returning null keeps it. For
        // example, if the field holds "ab" and "12★" is pasted, ★ is OTHER_SYMBOL, so the whole
        // paste is rejected and the field keeps "ab".
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    @OnClick(R.id.txtRegistrationLogin)
    void onClickTxtRegistration(View mView) {
        mView.startAnimation(animAlpha);

        // The login screen finishes after starting the new screen, so back from there does not
        // return here.
        Intent i = new Intent(getBaseContext(), RegistrationActivity.class);
        startActivity(i);
        finish();
    }

    @OnClick(R.id.txtForgotPWLogin)
    void onClickTxtForgotPWLogin(View mView) {
        mView.startAnimation(animAlpha);

        Intent i = new Intent(getBaseContext(), ForgotPasswordActivity.class);
        startActivity(i);
        finish();
    }

    @OnClick(R.id.btnLogin)
    void onClickBtnLogin(View mView) {
        mView.startAnimation(animAlpha);

        // Must run before the flag is read, because it sets errorValidate for this click.
        ValidationField();

        if (!errorValidate) {
            if (CommonUtils.isNetworkAvailable(mContext)) {
                // An offline click shows a toast and starts no task, so no dialog appears.
                new LoginActivity.NewLogin().execute();
            } else {
                CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
            }
        }
    }

    void ValidationField() {
        // Clears errors from an earlier attempt so that only current problems are shown.
        RemoveError();

        errorValidate = true;

        // Checks stop at the first failure, and only that field gets an error and focus. For
        // example, an empty email with an empty code flags only the email; the code is checked
        // once the email matches the pattern.
        if (etUserNameLogin.getText().toString().length() == 0) {
            etUserNameLogin.setError("" + getResources().getString(R.string.blank_email_validation));
            etUserNameLogin.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etUserNameLogin.getText().toString()).matches()) {
            etUserNameLogin.setError("" + getResources().getString(R.string.wrong_email_validation));
            etUserNameLogin.requestFocus();
        } else if (etPasswordLogin.getText().toString().length() == 0) {
            etPasswordLogin.setError("" + getResources().getString(R.string.blank_password_validation));
            etPasswordLogin.requestFocus();
        } else {
            errorValidate = false;
        }
    }

    void RemoveError() {
        etUserNameLogin.setError(null);
        etPasswordLogin.setError(null);
    }

    void MoveToHomePage() {

        // When "terms_visited" is not set, the user goes to the terms screen, otherwise to home;
        // both paths finish login so back does not return to it.
        if (!tdb.getBoolean("terms_visited")) {
            Intent i = new Intent(getBaseContext(), TermsActivity.class);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(getBaseContext(), GGCHomeActivity.class);
            startActivity(i);
            finish();
        }
    }

    void addEmailToDatabase() {
        // A new handler is made on each call, and it stores the email text that is in the field
        // when the callback runs.
        db = new DatabaseHandler(this);

        Log.v("DATA Insert : ", "Email is inserting to Database >>>> " + etUserNameLogin.getText().toString());

        db.addEmail(new EmailAddress(etUserNameLogin.getText().toString()));
    }

    /**
     * doInBackground returns null, so the task only sequences dialog setup before the network
     * call, and both run on the UI thread.
     */
    private class NewLogin extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            // Each login attempt builds a fresh dialog, which replaces the one the field held
            // before.
            dialog = new ProgressDialog(LoginActivity.this);
            dialog.setMessage("Authenticating...");
            dialog.setCancelable(false);
            dialog.show();

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {


            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Runs on the UI thread after onPreExecute, so the dialog is already showing when the
            // request is issued.
            sendLoginToBackend();

            super.onPostExecute(result);
        }
    }

    private void sendLoginToBackend() {

        AQuery aq = new AQuery(this);
        String url = Constants.BASE_URL + "login";

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_email", etUserNameLogin.getEditableText().toString());
        params.put("patient_code", etPasswordLogin.getEditableText().toString());

        // AQuery shows the progressBar1 view while the request runs, alongside the dialog.
        aq.progress(R.id.progressBar1).ajax(url, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                if (json != null) {
                    Log.d("DEBUG", "status " + status.getError() + status.getMessage() + json.toString());

                    try {
                        Boolean RegStatus = json.getBoolean("success");
                        Log.d("DEBUG", "Result >> " + RegStatus);

                        if (RegStatus) {

                            // This flag is written before "value" is read on the next line, so if
                            // "value" is missing the flag stays set even though the catch branch
                            // then reports an error.
                            tdb.putBoolean("is_registered", true);

                            // The session gets the email as typed plus the server's value object;
                            // getJSONObject throws JSONException when "value" is absent.
                            session.createLoginSession(etUserNameLogin.getEditableText().toString(), json.getJSONObject("value"));
                            addEmailToDatabase();
                            Log.d("DEBUG", "Login Successfull");

                            dialog.dismiss();

                            MoveToHomePage();
                        } else {
                            dialog.dismiss();

                            Log.d("DEBUG", "Account is deactivated");
                            // Shows the server's message; if "message" is missing, getString
                            // throws and the catch branch shows the generic text instead.
                            CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 3500);
                        }

                    } catch (JSONException e) {
                        dialog.dismiss();

                        Log.d("DEBUG", "Json Exception" + e.getMessage());
                        e.printStackTrace();

                        CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                    }

                } else {
                    // With no parsed body, the dialog closes and a fixed toast appears.
                    dialog.dismiss();
                    CommonUtils.flyingSuperToast(mContext, "No response", Color.RED, 3500);
                }
                super.callback(url, json, status);
            }
        });
    }

}
