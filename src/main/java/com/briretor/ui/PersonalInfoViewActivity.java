/*
 * Shows the stored user's profile in a paged view with a dot indicator. onCreate binds views and
 * sets up the toolbar, then either fetches the profile or, with no network, shows a dialog whose
 * OK closes the screen. getUserProfile reads the stored user under the key "user", requests that
 * user's personal info from the server, and on success overwrites the stored "user" with the
 * response's "value" object before building the pager. The progress dialog field is shared with
 * onDestroy, which dismisses it if the screen closes mid-request. The edit menu item opens
 * PersonalInfoEditActivity and closes this screen.
 */
package com.briretor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.briretor.R;
import com.briretor.adapter.ProfileViewPagerAdapter;
import com.briretor.model.User;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoViewActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and is not reset by this class; it becomes true
     * only after a successful profile load.
     */
    static boolean isUserLoaded = false;
    @BindView(R.id.viewpagerMyProfile)
    ViewPager mViewPager;
    @BindView(R.id.indicatorMyProfile)
    CircleIndicator mIndicator;
    private static final String TAG = PersonalInfoViewActivity.class.getSimpleName();
    /**
     * Stays null unless getUserProfile has run, which is why onDestroy checks it.
     */
    private ProgressDialog dialog;
    private Context mContext;
    private Activity mActivity;
    private TinyDB tdb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_info_view);
        ButterKnife.bind(this);

        mActivity = this;
        mContext = this;

        // TinyDB holds the logged-in user object that the profile request needs for its id.
        tdb = new TinyDB(this);

        setToolbar();

        if (CommonUtils.isNetworkAvailable(mContext)) {
            getUserProfile();
        } else {
            // The offline branch never calls getUserProfile, so the pager is never set up on this
            // path.
            Dialog mDialog = CommonUtils.getMessageDialogWithOneAction(getString(R.string.internetNotAvailable), getString(R.string.OK), mActivity);
            // Back cannot dismiss the dialog, so the OK button below is the only way out.
            mDialog.setCancelable(false);

            Button btnCheckInternet = (Button) mDialog.findViewById(R.id.btnCustomAlertOK);
            btnCheckInternet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalInfoViewActivity.this.finish();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // A profile request still loading must not leave its dialog on a screen that is gone.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs only after the profile has been saved, and attaches the adapter before binding the
     * indicator so the indicator can read the page count from it.
     */
    private void setupViewPager() {
        // Create an adapter with the fragment manager
        ProfileViewPagerAdapter adapterViewPager = new ProfileViewPagerAdapter(getSupportFragmentManager());

        // Attach the adapter to the viewpager to populate fragments
        mViewPager.setAdapter(adapterViewPager);

        // Bind the indicator to the viewpager
        mIndicator.setViewPager(mViewPager);

    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar may be absent, so the up arrow is configured only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home and simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();

        } else if (item.getItemId() == R.id.action_edit_profile) {


            // Finishing here removes this screen from the back stack, so leaving the edit screen
            // does not return to it.
            Intent i = new Intent(this, PersonalInfoEditActivity.class);
            startActivity(i);
            finish();
        }

        // Both handled items still fall through to the superclass, so this always returns its
        // result.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_edit, menu);
        // Returning true makes the inflated edit item visible.
        return true;
    }

    private void getUserProfile() {
        // Assigned to the field, not a local, so onDestroy can dismiss it if the activity closes
        // before the response.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        // Not cancelable, so the user waits for a response and cannot interact with the empty
        // pager.
        dialog.setCancelable(false);
        dialog.show();

        AQuery aq = new AQuery(this);
        User currUser = (User) tdb.getObject("user", User.class);

        // For a user id of 42 this gives BASE_URL followed by getPersonalInfo/42.
        String url = Constants.BASE_URL + "getPersonalInfo/" + currUser.getId();
        // progress also shows the view with id progressBar1 during the request; AQuery delivers
        // the callback on the main thread, so views and the dialog can be used directly.
        aq.progress(R.id.progressBar1).ajax(url, JSONObject.class, new AjaxCallback<JSONObject>() {

            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {

                // Response received
                if (json != null) {

                    Log.d("DEBUG", "status " + status.getError() + status.getMessage() + json.toString());

                    try {
                        // A response without a "success" key throws JSONException and is handled
                        // by the catch below.
                        Boolean RegStatus = json.getBoolean("success");
                        Log.d("DEBUG", "Result >> " + RegStatus);
                        if (RegStatus) {
                            // The fresh "value" object replaces the stored user before the pager
                            // is built.
                            tdb.putObject("user", json.getJSONObject("value"));
                            dialog.dismiss();
                            setupViewPager();

                            isUserLoaded = true;

                        } else {
                            // A false "success" keeps the screen open with an empty pager and
                            // shows the server's message.
                            dialog.dismiss();
                            Log.d("DEBUG", json.getString("message"));
                            CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 3500);
                        }

                    } catch (JSONException e) {
                        // Malformed JSON keeps the screen open, like a false "success", but shows
                        // a fixed message.
                        dialog.dismiss();

                        Log.d("DEBUG", "Json Exception" + e.getMessage());

                        e.printStackTrace();
                        CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                    }


                } else {
                    // A null body means no usable response at all, and this is the only failure
                    // path that also closes the screen.
                    dialog.dismiss();
                    Log.d("DEBUG", url + ":Json null");
                    CommonUtils.flyingSuperToast(mContext, "No response from server, try later.", Color.RED, 3500);
                    PersonalInfoViewActivity.this.finish();
                }

                super.callback(url, json, status);
            }

        });


    }


}
