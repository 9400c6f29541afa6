/*
 * Checks four fields in order and, when they pass and the device is online, posts them while a
 * progress dialog blocks the screen. ValidationField sets errorValidate, and the click handler
 * reads that flag right afterwards, so the two must run in that order. On success the registered
 * flag is saved in TinyDB and the login screen opens; on a refusal the server's message is shown.
 */
package com.briretor.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.briretor.R;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration screen. It posts the name, email and phone number to BASE_URL + "register"; the
 * server mails the unique code that the first login takes. On success it leads to login.
 */
public class RegistrationActivity extends AppCompatActivity {

    private Context mContext;
    private TinyDB tdb;
    private ProgressDialog dialog;
    /**
     * Set only by ValidationField, and read right after it runs.
     */
    private Boolean errorValidate = false;

    EditText etFirstNameRegistration, etLastNameRegistration, etEmailRegistration, etPhoneRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        mContext = this;
        tdb = new TinyDB(this);
        getSupportActionBar().hide();

        etFirstNameRegistration = (EditText) findViewById(R.id.etFirstNameRegistration);
        etLastNameRegistration = (EditText) findViewById(R.id.etLastNameRegistration);
        etEmailRegistration = (EditText) findViewById(R.id.etEmailRegistration);
        etPhoneRegistration = (EditText) findViewById(R.id.etPhoneRegistration);

        findViewById(R.id.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets errorValidate as a side effect, and the check below depends on it having
                // just run.
                ValidationField();
                if (!errorValidate) {
                    if (CommonUtils.isNetworkAvailable(mContext)) {
                        sendRegistrationToBackend();
                    } else {
                        CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
                    }
                }
            }
        });
        // Lets someone who already has an account go to login without registering.
        findViewById(R.id.txtLoginRegistration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoveToLogin();
            }
        });
    }

    /**
     * Like the login form: only the first failing field gets an error.
     */
    void ValidationField() {
        // Clears the errors from the last attempt so that only the current first failure is shown.
        etFirstNameRegistration.setError(null);
        etLastNameRegistration.setError(null);
        etEmailRegistration.setError(null);
        etPhoneRegistration.setError(null);
        // Starts as failed; only the final else, reached when every check passes, clears it.
        errorValidate = true;

        if (etFirstNameRegistration.getText().toString().trim().length() == 0) {
            showError(etFirstNameRegistration, R.string.blank_first_name_validation);
        } else if (etLastNameRegistration.getText().toString().trim().length() == 0) {
            showError(etLastNameRegistration, R.string.blank_last_name_validation);
        } else if (etEmailRegistration.getText().toString().length() == 0) {
            showError(etEmailRegistration, R.string.blank_email_validation);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmailRegistration.getText().toString()).matches()) {
            showError(etEmailRegistration, R.string.wrong_email_validation);
        } else if (etPhoneRegistration.getText().toString().trim().length() == 0) {
            showError(etPhoneRegistration, R.string.blank_phone_validation);
        } else {
            errorValidate = false;
        }
    }

    private void showError(EditText field, int message) {
        // Focus moves to the failing field so that its error is visible.
        field.setError("" + getResources().getString(message));
        field.requestFocus();
    }

    void MoveToLogin() {
        // finish takes registration off the back stack, so Back from login does not return here.
        Intent i = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(i);
        finish();
    }

    private void sendRegistrationToBackend() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Registering...");
        dialog.setCancelable(false);
        dialog.show();

        AQuery aq = new AQuery(this);
        String url = Constants.BASE_URL + "register";
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_first_name", etFirstNameRegistration.getText().toString().trim());
        params.put("user_last_name", etLastNameRegistration.getText().toString().trim());
        // Sent untrimmed, which is the same text that passed the email pattern.
        params.put("user_email", etEmailRegistration.getText().toString());
        params.put("user_phone_no", etPhoneRegistration.getText().toString().trim());

        // AQuery also shows progressBar1 while the request runs, alongside the dialog.
        aq.progress(R.id.progressBar1).ajax(url, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                dialog.dismiss();
                if (json != null) {
                    try {
                        if (json.getBoolean("success")) {
                            // Set only on success; a refused or unreadable response leaves the
                            // flag as it was.
                            tdb.putBoolean("is_registered", true);
                            CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.registration_successful), getResources().getColor(R.color.green), 3500);
                            MoveToLogin();
                        } else {
                            // A response without the message key falls to the catch below.
                            CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 3500);
                        }
                    } catch (JSONException e) {
                        Log.d("DEBUG", "Json Exception" + e.getMessage());
                        CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                    }
                } else {
                    CommonUtils.flyingSuperToast(mContext, "No response", Color.RED, 3500);
                }
                // Runs after the handling above so AQuery's base callback still receives the
                // result.
                super.callback(url, json, status);
            }
        });
    }
}
