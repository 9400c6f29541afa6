/*
 * Lets a signed-in user type a free-text inquiry, post it to the server and then see a
 * confirmation state on the same screen. onCreate inflates the layout, binds the views and runs
 * initialization, which builds the shared progress dialog, the TinyDB handle and the input filter
 * before any click can arrive. A send click validates the text, checks connectivity and calls
 * sendQueryToServer. Its callback dismisses the dialog on every outcome and, only when the success
 * flag is true, hides the send layout and button and reveals the sent layout and continue button.
 * Continue and the toolbar's up arrow both close the activity.
 */
package com.briretor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class InquiryActivity
        extends AppCompatActivity {

    private static String TAG = InquiryActivity.class.getSimpleName();

    private Activity mActivity;
    private Context mContext;

    /**
     * Filled in by ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.edtQuery)
    EditText edtQuery;
    @BindView(R.id.btnSendInquiry)
    Button btnSendInquiry;
    @BindView(R.id.btnContinueInquiry)
    Button btnContinueInquiry;
    @BindView(R.id.relativeParentSentLayout)
    RelativeLayout relativeParentSentLayout;
    @BindView(R.id.relativeParentSendLayout)
    RelativeLayout relativeParentSendLayout;

    /**
     * Created once in initialization and reused for every send; sendQueryToServer shows it and its
     * callback dismisses it.
     */
    private ProgressDialog dialog;
    private TinyDB tdb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);

        // Must follow setContentView, because binding looks up ids in the inflated layout;
        // initialization then relies on edtQuery already being bound.
        ButterKnife.bind(this);

        initialization();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks CommonUtils to hide the keyboard whenever the screen loses the foreground, passing
        // the send button as the view to work from.
        CommonUtils.hideKeyboard(btnSendInquiry,this);
    }

    private void initialization() {
        mActivity = this;
        mContext = this;
        tdb = new TinyDB(this);

        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        // Back cannot dismiss the dialog while a request is pending, so only the callback can
        // close it.
        dialog.setCancelable(false);

        setToolbar();
        // The filter field is initialized when the object is constructed, before onCreate runs, so
        // it is ready here.
        edtQuery.setFilters(new InputFilter[]{filter});
    }

    // Rejects input containing surrogate (e.g. emoji) or other-symbol characters.
    InputFilter filter = new InputFilter() {
        // Returning "" drops the whole inserted chunk, not just the offending character, and
        // returning null keeps the source unchanged. For example, pasting "hi😀" gives surrogate
        // chars at indices 2 and 3, so all four chars are rejected and nothing is inserted.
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

    @OnClick(R.id.btnSendInquiry)
    void onClickSend() {
        // Only a zero-length query is refused; text made only of spaces passes this check and is
        // sent as typed.
        if (edtQuery.getText().toString().isEmpty()) {
            edtQuery.setError("" + getResources().getString(R.string.blank_inquery_validation));
        } else {
            CommonUtils.hideKeyboard(btnSendInquiry, this);

            if (CommonUtils.isNetworkAvailable(mContext)) {
                sendQueryToServer(edtQuery.getText().toString());
            } else {
                // When offline, nothing is sent and the dialog is never shown, so the user can
                // simply tap send again.
                CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
            }
        }
    }

    @OnClick(R.id.btnContinueInquiry)
    void onClickContinue() {
        // This button becomes visible only after a successful send, in place of the send button.
        finish();
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow and icon are set only if an action bar exists after setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white);
        }
    }

    private void sendQueryToServer(String comment) {

        // Shown before the request starts; every branch of the callback below dismisses it,
        // including a null response and a JSON error.
        dialog.show();
        AQuery aq = new AQuery(this);
        Map<String, String> params = new HashMap<String, String>();
        // The sender's email is read from the TinyDB "email" entry, and the comment is the raw
        // query text.
        params.put("user_email", tdb.getString("email"));
        params.put("comment", comment);
        String url = Constants.BASE_URL + "makeInquiry";

        aq.ajax(url, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                // A null json covers a failed or unparsable response; in that case the dialog
                // closes with no message.
                if (json != null) {
                    Log.d("HealthTrackerBackEnd", "status " + status.getError() + "**********" + status.getMessage() + json.toString());
                    try {
                        // getBoolean throws JSONException when "success" is absent, which sends
                        // control to the catch branch and its generic toast.
                        Boolean RegStatus = json.getBoolean("success");
                        Log.d("DEBUG", "Result >> " + RegStatus);

                        if (RegStatus) {
                            dialog.dismiss();

                            // Visibility is swapped in pairs, so exactly one of the send and sent
                            // layouts and one of the send and continue buttons stays on screen.
                            relativeParentSendLayout.setVisibility(View.GONE);
                            relativeParentSentLayout.setVisibility(View.VISIBLE);
                            btnSendInquiry.setVisibility(View.GONE);
                            btnContinueInquiry.setVisibility(View.VISIBLE);
                        } else {
                            // When the server answers false, the form stays as it is so the user
                            // can edit the query and resend.
                            dialog.dismiss();
                        }

                    } catch (JSONException e) {
                        dialog.dismiss();

                        Log.d("DEBUG", "Json Exception" + e.getMessage());
                        e.printStackTrace();
                        CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                    }

                } else {
                    dialog.dismiss();
                }
                super.callback(url, json, status);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to super afterward.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
