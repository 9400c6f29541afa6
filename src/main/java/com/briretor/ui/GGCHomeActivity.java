/*
 * Runs the signed-in home screen: a dashboard of tiles plus a side drawer whose rows start other
 * screens, confirm logout, or gate the health reports behind a password re-entry. onCreate sends
 * the user to NoConnectionActivity when there is no network; otherwise it binds views, runs
 * initViews (storage helpers, toolbar, drawer, stored user) and asks the session to check the
 * login. Reports follow customPasswordDialog, then ValidationField, then the VerifyPassword task,
 * then sendPasswordToBackEnd, and open HealthDataActivity on tab 1 when the server answers
 * success. The dialog, its EditText and the progress dialog sit in fields shared by the click
 * listeners and the network callback, so the dialog must be built before any submit runs.
 */
package com.briretor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.briretor.R;
import com.briretor.adapter.SessionManager;
import com.briretor.db.DatabaseHandler;
import com.briretor.model.User;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the stored user, session and preference helpers for the screen's lifetime; currUser is
 * reloaded from TinyDB on every resume.
 */
public class GGCHomeActivity extends AppCompatActivity {

    private static final String TAG = GGCHomeActivity.class.getSimpleName();
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.imgUserDpHomeScreen)
    CircleImageView imgUserDpHomeScreen;
    @BindView(R.id.txtUserNameDashboard)
    TextView txtUserNameDashboard;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.profileSlideLayout)
    LinearLayout profileSlideLayout;
    @BindView(R.id.geneticSlideLayout)
    LinearLayout geneticSlideLayout;
    @BindView(R.id.healthSlideLayout)
    LinearLayout healthSlideLayout;
    @BindView(R.id.healthReportSlideLayout)
    LinearLayout healthReportSlideLayout;
    @BindView(R.id.healthExpandLayout)
    LinearLayout healthExpandLayout;
    @BindView(R.id.homeSlideLayout)
    LinearLayout homeSlideLayout;
    @BindView(R.id.contactSlideLayout)
    LinearLayout contactSlideLayout;
    @BindView(R.id.aboutUsSlideLayout)
    LinearLayout aboutUsSlideLayout;
    @BindView(R.id.logoutSlideLayout)
    LinearLayout logoutSlideLayout;
    @BindView(R.id.changePSlideLayout)
    LinearLayout changePSlideLayout;
    @BindView(R.id.imgSHome)
    ImageView imgSHome;
    @BindView(R.id.imgSProfile)
    ImageView imgSProfile;
    @BindView(R.id.imgSReport)
    ImageView imgSReport;
    @BindView(R.id.imgSContact)
    ImageView imgSContact;
    @BindView(R.id.imgSAbout)
    ImageView imgSAbout;
    @BindView(R.id.imgSLogout)
    ImageView imgSLogout;
    @BindView(R.id.imgSInquiry)
    ImageView imgSInquiry;
    @BindView(R.id.imgSChange)
    ImageView imgSChange;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navDrawerLayout)
    LinearLayout navDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.inquirySlideLayout)
    LinearLayout inquirySlideLayout;
    @BindView(R.id.reportsSlideLayout)
    LinearLayout reportsSlideLayout;
    @BindView(R.id.homeHealthLayout)
    RelativeLayout homeHealthLayout;
    @BindView(R.id.homeMedicalHistoryLayout)
    RelativeLayout homeMedicalHistoryLayout;
    @BindView(R.id.homeDrugLayout)
    RelativeLayout homeDrugLayout;
    @BindView(R.id.homeReportLayout)
    RelativeLayout homeReportLayout;
    /**
     * Assigned nowhere in this class, so it stays null.
     */
    private DatabaseHandler db;
    private AQuery aq;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * The next five fields point into the most recent password dialog and its progress dialog;
     * customPasswordDialog and VerifyPassword overwrite them, and the AJAX callback reads them
     * later.
     */
    private TextView txtRepassword;
    private EditText etRepassword;
    private Button btnSubmit;
    private Button btnPasswordCancel;
    private ProgressDialog dialogPassword;
    private Activity mActivity;
    private Dialog mDialog;
    /**
     * Written by ValidationField and read right after it by the submit listener; true means the
     * password field was empty.
     */
    private Boolean errorValidate = false;
    private Context mContext;
    private TinyDB tdb;
    private SessionManager session;
    private ActionBarDrawerToggle mDrawerToggle;
    private User currUser;
    /**
     * Set by the first back press and reset by a delayed Runnable after 2000 ms.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView; the return skips binding and initViews, and finish
        // removes this screen so back does not return to an empty activity.
        if (!CommonUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NoConnectionActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_ggc_home);
        // Must run before initViews, which reads the bound toolbar, drawer and profile views.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because session is only created there.
        session.checkLogin(this);

        // Selects the home row only on a fresh start; onResume selects it again on every return
        // anyway.
        if (savedInstanceState == null) {
            homeSlideLayout.setSelected(true);
        }
    }

    @Override
    protected void onResume() {
        // Rereads the stored user so a name or image changed on another screen shows on the avatar
        // when the user comes back.
        currUser = (User) tdb.getObject("user", User.class);
        homeSlideLayout.setSelected(true);
        setProfileImage();
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Back only exits when pressed again while the flag is set. Example: presses at 0 ms and
        // 1500 ms exit; presses at 0 ms and 2500 ms show the toast twice, because the Runnable
        // cleared the flag at 2000 ms.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            CommonUtils.flyingSuperToast(mContext, "Please click BACK button again to exit", GGCHomeActivity.this.getResources().getColor(R.color.green), 2000);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Ignores the title passed in and always sets an empty action-bar title, so calls to
        // setTitle never show text.
        getSupportActionBar().setTitle("");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toggle only exists when a stored user was found in initViews, hence the null check
        // before syncing its icon state.
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on so the drawer toggle can update its indicator.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle your other action bar items...
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's home button, which setToolBar shows as the menu icon, opens the drawer
            // from the start edge instead of navigating up.
            case android.R.id.home:
                mDrawerLayout.openDrawer(GravityCompat.START);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initViews() {
        // Order matters: helpers first, then toolbar and drawer listener, then the stored user,
        // whose block relies on aq and the bound views.
        mActivity = this;
        mContext = this;
        tdb = new TinyDB(this);
        aq = new AQuery(this);
        session = new SessionManager(getApplicationContext());
        // A separate preference file from TinyDB; the logout dialog clears it completely.
        pref = getSharedPreferences("ggc.pref", MODE_PRIVATE);
        editor = pref.edit();
        setToolBar();
        setNavigationDrawer();
        currUser = (User) tdb.getObject("user", User.class);
        // With no stored user the name, avatar and drawer toggle are all skipped.
        if (currUser != null) {
            txtUserNameDashboard.setText(currUser.getUser_first_name() + " " + currUser.getUser_last_name());
            setProfileImage();
            // On each open or close the options menu is invalidated, so onPrepareOptionsMenu runs
            // again.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.nav_drawer, R.string.app_name, R.string.app_name) {

                public void onDrawerClosed(View view) {
                    invalidateOptionsMenu();
                }


                public void onDrawerOpened(View drawerView) {
                    invalidateOptionsMenu();
                }
            };
            mDrawerLayout.setDrawerListener(mDrawerToggle);

        }

    }

    /**
     * An empty image string gives a 120 by 120 square showing the uppercased first letter of the
     * first name, coloured by ColorGenerator.MATERIAL from that name so the same name always gets
     * the same colour; e.g. first name "anna" draws "A". Otherwise "localhost" in the stored URL
     * is swapped for Constants.BASE_DOMAIN_N and AQuery loads it. It needs a non-null currUser, a
     * non-null image and a non-empty first name, since charAt(0) throws on an empty name.
     */
    private void setProfileImage() {
        /** IF image was not set by user */
        if (currUser.getImage().isEmpty()) {
            ColorGenerator generator = ColorGenerator.MATERIAL;
            int color = generator.getColor(currUser.getUser_first_name());
            TextDrawable drawable = TextDrawable.builder().beginConfig().width(120).height(120).endConfig().buildRect("" + currUser.getUser_first_name().toUpperCase().charAt(0), color);
            imgUserDpHomeScreen.setImageDrawable(drawable);
        } else {
            /** else show image */
            String imageUrl = currUser.getImage().replace("localhost", Constants.BASE_DOMAIN_N);
            aq.id(imgUserDpHomeScreen).image(imageUrl);
        }

    }

    /**
     * Makes the bound toolbar the action bar, shows the menu icon as the home indicator and hides
     * the title text.
     */
    private void setToolBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.mipmap.ic_action_image_dehaze);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);

    }


    private void setNavigationDrawer() {
        // Setting even a null listener makes the drawer panel clickable, so taps on its empty
        // areas are consumed instead of reaching the dashboard beneath.
        navDrawerLayout.setOnClickListener(null);
        /** Load the slider icons while the drawer slides */
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Called on every slide callback, so all eight icons are reassigned many times
                // while the drawer is dragged.
                loadImages();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void loadImages() {
        aq.id(imgSHome).image(R.mipmap.ic_slider_home);
        aq.id(imgSProfile).image(R.mipmap.ic_slider_profile);
        aq.id(imgSReport).image(R.mipmap.ic_slider_report);
        aq.id(imgSInquiry).image(R.mipmap.inquiry_icon);
        aq.id(imgSContact).image(R.mipmap.ic_slider_contact);
        aq.id(imgSChange).image(R.mipmap.ic_slider_password);
        aq.id(imgSAbout).image(R.mipmap.ic_slider_about);
        aq.id(imgSLogout).image(R.mipmap.ic_slider_logout);
    }

    /**
     * Closes the drawer, then dispatches on a code: 1 profile, 2 health data tab 2, 3 health data
     * tab 1, 4 password dialog, 5 contact, 6 logout confirmation, 7 inquiry, 8 about, 9 change
     * password. Any other code only closes the drawer.
     */
    private void displayView(int position) {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        switch (position) {
            case 1:
                MoveToMyProfile();
                break;
            case 2:
                MoveToMyHealthData(2);
                break;

            case 3:
                MoveToMyHealthData(1);
                break;

            case 4:
                customPasswordDialog();
                break;
            case 5:
                Intent i = new Intent(GGCHomeActivity.this, ContactUsActivity.class);
                startActivity(i);
                break;
            case 6:
                Logout();
                break;
            case 7:
                MoveToInquiry();
                break;
            case 8:
                Intent aboutIntent = new Intent(GGCHomeActivity.this, AboutUsActivity.class);
                startActivity(aboutIntent);
                break;
            case 9:
                Intent ch = new Intent(GGCHomeActivity.this, ChangePasswordActivity.class);
                // This static flag is cleared before the launch so the change-password screen
                // reads it as false when opened from here.
                ChangePasswordActivity.isFirstTime = false;
                startActivity(ch);
                break;
        }
    }

    public void MoveToMyProfile() {
        Intent i = new Intent(GGCHomeActivity.this, PersonalInfoViewActivity.class);
        startActivity(i);
    }

    public void MoveToInquiry() {
        Intent i = new Intent(GGCHomeActivity.this, InquiryActivity.class);
        startActivity(i);
    }

    public void MoveToMyHealthData(int tab) {
        Intent i = new Intent(GGCHomeActivity.this, HealthDataActivity.class);
        // The "index" extra picks the tab HealthDataActivity opens on: 1 after a verified password
        // or the genetic row, 2 from the health row.
        i.putExtra("index", tab);
        startActivity(i);
    }

    public void Logout() {
        showDialog();
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Logout");
        builder.setMessage("Are you sure you want to logout?");
        // The dialog cannot be dismissed by back or an outside tap; the user must choose Yes or
        // No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Clears every entry in "ggc.pref" and commits synchronously before the session
                // logs out, so the stored values are gone first.
                editor.clear();
                editor.commit();
                session.logoutUser(GGCHomeActivity.this);

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Builds a fresh dialog on every call and repoints mDialog and the input fields at it, so the
     * network callback always works on the latest dialog.
     */
    void customPasswordDialog() {
        mDialog = new Dialog(GGCHomeActivity.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.custom_password_dialog);
        // Asks for the soft keyboard when the dialog window gets focus; showKeyboard below
        // requests it for the EditText too.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        txtRepassword = (TextView) mDialog.findViewById(R.id.txtRePassword);
        etRepassword = (EditText) mDialog.findViewById(R.id.etRepassword);
        btnSubmit = (Button) mDialog.findViewById(R.id.btnPasswordSubmit);
        btnPasswordCancel = (Button) mDialog.findViewById(R.id.btnPasswordCancel);
        etRepassword.setTypeface(Typeface.DEFAULT);
        mDialog.show();
        CommonUtils.showKeyboard(etRepassword, this);


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ValidationField();
                // Proceeds only when ValidationField found text; with no network it just shows a
                // red toast and leaves the dialog open for another try.
                if (!errorValidate) {

                    if (CommonUtils.isNetworkAvailable(mContext)) {

                        new VerifyPassword().execute();
                        CommonUtils.hideKeyboard(v, GGCHomeActivity.this);

                    } else {

                        CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
                    }


                }
            }
        });
        btnPasswordCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideKeyboard(view, GGCHomeActivity.this);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Shows a non-cancelable "Verifying..." progress dialog on the UI thread, then starts the
     * request from onPostExecute. doInBackground returns null, so result is always null.
     */
    private class VerifyPassword extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            // Stored in a field so the AJAX callback can dismiss it on every outcome.
            dialogPassword = new ProgressDialog(GGCHomeActivity.this);
            dialogPassword.setMessage("Verifying...");
            dialogPassword.setCancelable(false);
            dialogPassword.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            sendPasswordToBackEnd();

            super.onPostExecute(result);
        }
    }

    /**
     * Posts the email stored in TinyDB and the typed text, sent as "patient_code", to BASE_URL +
     * "login", and expects JSON with a boolean "success". true dismisses both dialogs and opens
     * health data tab 1; false clears the field, shows an error and reopens the keyboard; a
     * missing or non-boolean "success" throws JSONException and shows a red toast.
     */
    private void sendPasswordToBackEnd() {
        // A local AQuery that shadows the field.
        AQuery aq = new AQuery(this);
        Map<String, String> params = new HashMap<>();
        String url = Constants.BASE_URL + "login";
        params.put("user_email", tdb.getString("email"));
        params.put("patient_code", etRepassword.getEditableText().toString());

        aq.ajax(url, params, JSONObject.class, new AjaxCallback<JSONObject>() {
            @SuppressLint("NewApi")
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {

                if (json != null) {

                    Log.d("DEBUG", "status " + status.getError() + status.getMessage() + json.toString());
                    try {
                        Boolean RegStatus = json.getBoolean("success"); //get result from api
                        Log.d("DEBUG", "Result >> " + RegStatus);
                        if (RegStatus) {
                            Log.d("GGCHomeActivity", "Password is verified");
                            dialogPassword.dismiss();
                            mDialog.dismiss();
                            MoveToMyHealthData(1);

                        } else {
                            dialogPassword.dismiss();
                            Log.d("GGCHomeActivity", "Password is not verified");
                            etRepassword.setText("");
                            etRepassword.setError("Your Password does not match, Try again.");
                            etRepassword.requestFocus();
                            CommonUtils.showKeyboard(etRepassword, GGCHomeActivity.this);

                        }

                    } catch (JSONException e) {
                        Log.d("DEBUG", "Json Exception" + e.getMessage());
                        e.printStackTrace();
                        dialogPassword.dismiss();
                        CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                    }
                } else {
                    // A null json means the request or parse failed; only the progress dialog
                    // closes, and the password dialog stays open with the entered text.
                    dialogPassword.dismiss();
                }
                super.callback(url, json, status);
            }
        });

    }

    /**
     * Starts from errorValidate true and clears it only for a non-empty field. Example: "" keeps
     * it true and sets an error; "a" makes it false.
     */
    void ValidationField() {
        RemoveError();
        errorValidate = true;

        if (etRepassword.getText().toString().length() == 0) {
            etRepassword.setError("Please enter your password.");
            etRepassword.requestFocus();

        } else
            errorValidate = false;
    }

    void RemoveError() {
        // Clears the error left on the field by the last validation or failed verification.
        etRepassword.setError(null);
    }

    @OnClick(R.id.profileSlideLayout)
    void onClickProfileSlideLayout() {
        displayView(1);
    }

    @OnClick(R.id.healthSlideLayout)
    void onClickHealthSlideLayout() {
        displayView(2);
    }

    @OnClick(R.id.geneticSlideLayout)
    void onClickGeneticSlideLayout() {
        displayView(3);
    }

    /**
     * Unlike the other rows this skips displayView: it closes the drawer itself, forces the
     * keyboard, then opens the password dialog, just like the dashboard report tile.
     */
    @OnClick(R.id.reportsSlideLayout)
    void onClickReportsSlideLayout() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        InputMethodManager mgr = (InputMethodManager) GGCHomeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(homeHealthLayout, InputMethodManager.SHOW_FORCED);
        customPasswordDialog();
    }

    @OnClick(R.id.contactSlideLayout)
    void onClickContactSlideLayout() {
        displayView(5);
    }

    @OnClick(R.id.logoutSlideLayout)
    void onClickLogoutSlideLayout() {
        displayView(6);
    }

    @OnClick(R.id.inquirySlideLayout)
    void onClickInquirySlideLayout() {
        displayView(7);
    }

    @OnClick(R.id.aboutUsSlideLayout)
    void onClickAboutUsSlideLayout() {
        displayView(8);
    }

    @OnClick(R.id.changePSlideLayout)
    void onClickChangePSlideLayout() {
        displayView(9);
    }

    /**
     * The avatar, like the medical history tile below, opens the same personal info screen as
     * drawer code 1.
     */
    @OnClick(R.id.imgUserDpHomeScreen)
    void onClickHomeProfile() {
        Intent i = new Intent(GGCHomeActivity.this, PersonalInfoViewActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.homeMedicalHistoryLayout)
    void onClickMedicalHistory() {
        Intent i = new Intent(GGCHomeActivity.this, PersonalInfoViewActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.homeDrugLayout)
    void onClickHomeDrug() {
        Intent i = new Intent(GGCHomeActivity.this, CheckRiskActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.homeHealthLayout)
    void onClickHomeHealth() {
        Intent i = new Intent(GGCHomeActivity.this, HealthReportDetailEditActivity.class);
        startActivity(i);
    }

    /**
     * Same password gate as the reports drawer row, without closing the drawer.
     */
    @OnClick(R.id.homeReportLayout)
    void onClickHomeReport() {
        InputMethodManager mgr = (InputMethodManager) GGCHomeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(homeHealthLayout, InputMethodManager.SHOW_FORCED);
        customPasswordDialog();
    }

    /**
     * Toggles the nested health menu and flips the arrow: down when collapsed, up when expanded.
     */
    @OnClick(R.id.healthReportSlideLayout)
    void onClickHealthReportSlideLayout() {
        if (healthExpandLayout.getVisibility() == View.VISIBLE) {
            healthExpandLayout.setVisibility(View.GONE);
            imgArrow.setImageResource(R.mipmap.arrow_down);
        } else {
            imgArrow.setImageResource(R.mipmap.arrow_up);
            healthExpandLayout.setVisibility(View.VISIBLE);
        }
    }

}
