/*
 * Edits the stored user's profile across tab pages and posts the changes with the user's id added.
 * Fields are found by id through the whole activity, so the ids in TEXT_IDS and SPINNER_IDS must
 * be in the pages' views. Every page is kept off-screen so those views stay alive. Save and the
 * picture upload both go through sendProfile. On success it replaces the stored user with the
 * server's copy, and isSave then chooses between opening the profile view and refreshing the
 * picture here.
 */
package com.briretor.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.briretor.R;
import com.briretor.model.User;
import com.briretor.ui.fragment.ProfileEdit1Fragment;
import com.briretor.ui.fragment.ProfileEdit2Fragment;
import com.briretor.ui.fragment.ProfileEdit3Fragment;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile editor: the three ProfileEdit pages in tabs. Save posts their fields to BASE_URL +
 * "updatePersonalInfo" and stores the user the server returns; the picture button picks an image
 * that is posted the same way and then shown.
 */
public class PersonalInfoEditActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * User keys and the edit fields that hold them, across the three pages.
     */
    private static final String[] TEXT_KEYS = {"user_first_name", "user_middle_name", "user_last_name", "user_dob",
            "user_sex", "user_occupation", "user_phone_no", "user_alt_number1", "user_alt_number2", "user_ethnicity",
            "religion", "user_lang_spoken", "user_postal_address", "user_city", "user_state", "user_country",
            "user_postal_code", "exercise_min_day_cnt", "smoking_count"};
    /**
     * Paired by index with TEXT_KEYS: the field at TEXT_IDS[i] supplies the value sent as
     * TEXT_KEYS[i], so both arrays must keep the same length and order.
     */
    private static final int[] TEXT_IDS = {R.id.etFirstNameEditProfile, R.id.etMiddleNameEditProfile,
            R.id.etLastNameEditProfile, R.id.etDOBEditProfile, R.id.etGenderEditProfile, R.id.etOccupationEditProfile,
            R.id.etPhoneEditProfile, R.id.etAlternateNo1EditProfile, R.id.etAlternateNo2EditProfile, R.id.etUserEthnicity,
            R.id.etUserReligion, R.id.etUserMT, R.id.etUserAddress, R.id.etUserCity, R.id.etUserState,
            R.id.etUserCountry, R.id.etUserZipCode, R.id.etExerciseCount, R.id.etCigarCount};
    /**
     * Paired by index with SPINNER_IDS; for example, SPINNER_KEYS[0], "twin", is read from
     * spinnerTwin.
     */
    private static final String[] SPINNER_KEYS = {"twin", "adopted", "gene_test", "p_related", "exercise",
            "exercise_ans", "user_smoking", "smoking_rd", "alcohol_yes", "user_alcohol"};
    private static final int[] SPINNER_IDS = {R.id.spinnerTwin, R.id.spinnerAdopted, R.id.spinnerGeneticTest,
            R.id.spinnerPR, R.id.spinnerExercise, R.id.spinnerMinDay, R.id.spinnerSmoke, R.id.spinnerSmokeFrequency,
            R.id.spinnerAlcohol, R.id.spinnerAlcoholQuantity};

    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;
    @BindView(R.id.imgUploadProfilePicEdit)
    ImageView imgUploadProfilePicEdit;
    @BindView(R.id.imgProfileImageEditProfile)
    CircleImageView imgProfileImageEditProfile;
    @BindView(R.id.tabLayoutEditProfile)
    TabLayout tabLayoutEditProfile;
    @BindView(R.id.viewPagerEditProfile)
    ViewPager viewPagerEditProfile;
    @BindView(R.id.btnSaveEditProfile)
    Button btnSaveEditProfile;
    @BindView(R.id.greenLayout)
    FrameLayout greenLayout;
    @BindView(R.id.toolbarEditProfile)
    Toolbar toolbarEditProfile;

    private Context mContext;
    private TinyDB tdb;
    private AQuery aq;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_edit);
        // Fills the @BindView fields and hooks up the @OnClick methods, so it must come after
        // setContentView.
        ButterKnife.bind(this);
        mContext = this;
        tdb = new TinyDB(this);
        aq = new AQuery(this);

        setSupportActionBar(toolbarEditProfile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbarEditProfile.setNavigationIcon(R.mipmap.ic_arrow_back_white);
        }

        // The tab count comes from this array. A fourth title would add a page that again gets
        // ProfileEdit3Fragment, because getItem returns it for every position from 2 up.
        final String[] titles = getResources().getStringArray(R.array.profile_edit_tabs);
        viewPagerEditProfile.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new ProfileEdit1Fragment();
                } else if (position == 1) {
                    return new ProfileEdit2Fragment();
                }
                return new ProfileEdit3Fragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Labels and count come from the same array, so the tabs and pages stay in step.
                return titles[position];
            }
        });
        // All pages stay created, so Save can read every field.
        viewPagerEditProfile.setOffscreenPageLimit(titles.length - 1);
        tabLayoutEditProfile.setupWithViewPager(viewPagerEditProfile);
        setProfileImage();
    }

    private void setProfileImage() {
        User currUser = (User) tdb.getObject("user", User.class);
        // Only a non-empty stored image URL is loaded; otherwise the view keeps what it already
        // shows.
        if (currUser != null && currUser.getImage() != null && !currUser.getImage().isEmpty()) {
            // Each "localhost" in the stored URL is replaced with BASE_DOMAIN_N before the image
            // is loaded.
            aq.id(imgProfileImageEditProfile).image(currUser.getImage().replace("localhost", Constants.BASE_DOMAIN_N));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnSaveEditProfile)
    void onClickSave(View view) {
        // Like the registration form: no empty first name, whose initial home shows without a picture.
        EditText firstName = (EditText) findViewById(R.id.etFirstNameEditProfile);
        // A name made only of spaces counts as empty. The first tab is brought forward so that the
        // error can be seen.
        if (firstName.getText().toString().trim().length() == 0) {
            viewPagerEditProfile.setCurrentItem(0);
            firstName.setError("" + getResources().getString(R.string.blank_first_name_validation));
            firstName.requestFocus();
            return;
        }
        // Object values let the same map carry a File when a picture is uploaded.
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < TEXT_KEYS.length; i++) {
            // Each value is trimmed. The cast relies on every id belonging to an EditText on a
            // page that has been created.
            params.put(TEXT_KEYS[i], ((EditText) findViewById(TEXT_IDS[i])).getText().toString().trim());
        }
        // The date picker writes yyyy/MM/dd; the server keeps dates with dashes.
        params.put("user_dob", params.get("user_dob").toString().replace("/", "-"));
        for (int i = 0; i < SPINNER_KEYS.length; i++) {
            Spinner spinner = (Spinner) findViewById(SPINNER_IDS[i]);
            // Position 0 is the "Select" placeholder, which means no answer.
            params.put(SPINNER_KEYS[i], spinner.getSelectedItemPosition() == 0 ? "" : spinner.getSelectedItem().toString());
        }
        // true makes the callback open the profile view after a successful save.
        sendProfile(params, true);
    }

    @OnClick(R.id.imgUploadProfilePicEdit)
    void onClickUploadDP() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without a URI are ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Map<String, Object> params = new HashMap<String, Object>();
                // The upload takes a File, so the picked content is first copied into the cache.
                params.put("image", copyToCache(data.getData()));
                sendProfile(params, false);
            } catch (Exception e) {
                Log.d("DEBUG", "Image Exception" + e.getMessage());
                CommonUtils.flyingSuperToast(mContext, "Sorry, the image could not be read", Color.RED, 3500);
            }
        }
    }

    private File copyToCache(Uri uri) throws Exception {
        // The name is fixed, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "profile_picture.jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 at the end of the stream, and only the bytes actually read are written;
        // a 20000-byte image is written as 8192, 8192 and 3616 bytes.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
        return file;
    }

    /**
     * Posts the fields, or the picture, for the stored user. After a save the profile view opens;
     * after a picture the new picture is shown here.
     */
    private void sendProfile(Map<String, Object> params, final boolean isSave) {
        // Checked here so that neither Save nor the picture upload shows the dialog while offline.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
            return;
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        User currUser = (User) tdb.getObject("user", User.class);
        // Added to whatever map the caller built, so both kinds of post carry the stored user's
        // id.
        params.put("id", "" + currUser.getId());
        aq.ajax(Constants.BASE_URL + "updatePersonalInfo", params, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                dialog.dismiss();
                if (json != null) {
                    try {
                        if (json.getBoolean("success")) {
                            // The returned user replaces the stored one, so setProfileImage below
                            // reads the updated record.
                            tdb.putObject("user", json.getJSONObject("value"));
                            if (isSave) {
                                CommonUtils.flyingSuperToast(mContext, "Your profile has been updated", getResources().getColor(R.color.green), 3500);
                                startActivity(new Intent(PersonalInfoEditActivity.this, PersonalInfoViewActivity.class));
                                finish();
                            } else {
                                // A picture post stays on this screen and reloads the image from
                                // the user just stored.
                                setProfileImage();
                            }
                        } else {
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
