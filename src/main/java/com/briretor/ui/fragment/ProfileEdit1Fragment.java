/*
 * Shows an editable form of the user's basic details, filled from the User object that TinyDB
 * holds under the key "user". onCreate loads that user and builds the date formats. onCreateView
 * binds the views with ButterKnife, builds the date-of-birth picker and, when a user was found,
 * copies its fields into the form through setValues. Taps on the date-of-birth and gender fields
 * open the picker and a custom gender dialog, and each writes its choice back into its field as
 * text. Nothing here reads the edited values back out of the views.
 */
package com.briretor.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briretor.R;
import com.briretor.model.User;
import com.briretor.util.TinyDB;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ProfileEdit1Fragment extends Fragment {

    private static final String TAG = ProfileView1Fragment.class.getSimpleName();

    TinyDB tdb;
    /**
     * Null when TinyDB holds no "user" object; setValues is then skipped and every field keeps its
     * layout default.
     */
    public User currUser = null;
    private SimpleDateFormat dateFormatter;

    @BindView(R.id.etFirstNameEditProfile)
    EditText etFirstNameEditProfile;

    @BindView(R.id.etGenderEditProfile)
    EditText etGenderEditProfile;

    @BindView(R.id.etMiddleNameEditProfile)
    EditText etMiddleNameEditProfile;

    @BindView(R.id.etLastNameEditProfile)
    EditText etLastNameEditProfile;

    @BindView(R.id.etOccupationEditProfile)
    EditText etOccupationEditProfile;

    @BindView(R.id.etEmailEditProfile)
    EditText etEmailEditProfile;

    @BindView(R.id.etPhoneEditProfile)
    EditText etPhoneEditProfile;

    @BindView(R.id.etAlternateNo1EditProfile)
    EditText etAlternateNo1EditProfile;

    @BindView(R.id.etAlternateNo2EditProfile)
    EditText etAlternateNo2EditProfile;

    @BindView(R.id.etDOBEditProfile)
    EditText etDOBEditProfile;

    Dialog mDialogGender;
    private SimpleDateFormat dateFormatterOut;
    /**
     * Built in onCreateView, so onClickDOB needs the view to exist first; ButterKnife attaches
     * that click in the same onCreateView call, which keeps the order.
     */
    DatePickerDialog dialogDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tdb = new TinyDB(getActivity());
        currUser = (User) tdb.getObject("user", User.class);
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Format the picker writes into the DOB field: four-digit year, then two-digit month and
        // day, separated by slashes; Locale.US keeps ASCII digits whatever the device locale.
        dateFormatterOut = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_profile_edit_1, container, false);
        ButterKnife.bind(this, mView);

        Calendar newCalendar = Calendar.getInstance();
        // The picker opens on today's date, read from the calendar built just above.
        dialogDate = new DatePickerDialog(getActivity(), R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            // monthOfYear is zero-based, as Calendar.set expects, so month index 2 is written out
            // as "03".
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Only the date part is replaced; the current time of day stays, but the output
                // format drops it.
                newDate.set(year, monthOfYear, dayOfMonth);
                etDOBEditProfile.setText(dateFormatterOut.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        // Caps the selectable date at the current moment, so a future birth date cannot be picked.
        dialogDate.getDatePicker().setMaxDate(new Date().getTime());

        if (currUser != null) {
            setValues();
        }

        return mView;
    }

    @OnClick(R.id.etDOBEditProfile)
    void onClickDOB() {
        dialogDate.show();
    }

    @OnClick(R.id.etGenderEditProfile)
    void onClickGenderET() {
        customGenderDialog();
    }

    /**
     * Copies each User field into its view; it runs only when currUser is non-null.
     */
    private void setValues() {
        etFirstNameEditProfile.setText(currUser.getUser_first_name());
        // Moves the cursor to the end of the first name; any exception here is swallowed so the
        // remaining fields still get filled.
        try {
            etFirstNameEditProfile.setSelection(etFirstNameEditProfile.getText().length());
        } catch (Exception ex) {
        }

        etMiddleNameEditProfile.setText(currUser.getUser_middle_name());
        etLastNameEditProfile.setText(currUser.getUser_last_name());
        // Each dash becomes a slash, so a stored dashed date shows with the same separator the
        // picker writes.
        etDOBEditProfile.setText(currUser.getUser_dob().replaceAll("-", "/"));

        // An empty sex string leaves the field's layout text in place instead of blanking it.
        if (!currUser.getUser_sex().equals("")) {
            etGenderEditProfile.setText(currUser.getUser_sex());
        }

        etOccupationEditProfile.setText(currUser.getUser_occupation());
        etEmailEditProfile.setText(currUser.getUser_email());
        etPhoneEditProfile.setText(currUser.getUser_phone_no());
        etAlternateNo1EditProfile.setText(currUser.getUser_alt_number1());
        etAlternateNo2EditProfile.setText(currUser.getUser_alt_number2());

        // Email is shown but locked against editing.
        disableEditText(etEmailEditProfile);
    }

    /**
     * Builds a fresh dialog on every tap, so the starting selection comes only from the gender
     * field's current text.
     */
    void customGenderDialog() {
        mDialogGender = new Dialog(getActivity());
        mDialogGender.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogGender.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogGender.setContentView(R.layout.select_gender_dialog);
        mDialogGender.show();

        Button btnSubmit = (Button) mDialogGender.findViewById(R.id.btnPasswordSubmit);
        Button btnPasswordCancel = (Button) mDialogGender.findViewById(R.id.btnPasswordCancel);
        final ImageView imgMale = (ImageView) mDialogGender.findViewById(R.id.imgMale);
        final ImageView imgFemale = (ImageView) mDialogGender.findViewById(R.id.imgFemale);

        // The two images act as a radio pair: selecting one clears the other, and tapping the one
        // already selected changes nothing.
        imgMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!imgMale.isSelected()) {
                    imgMale.setSelected(true);
                    imgFemale.setSelected(false);
                }
            }
        });

        imgFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!imgFemale.isSelected()) {
                    imgMale.setSelected(false);
                    imgFemale.setSelected(true);
                }
            }
        });

        Log.i(TAG, "customGenderDialog: "+etGenderEditProfile.getText());
        // Preselects by exact, case-sensitive match on the field text; any other text, including
        // empty, starts with neither image selected.
        if(etGenderEditProfile.getText().toString().equals("Male")) {
            imgMale.setSelected(true);
            imgFemale.setSelected(false);
        }else if(etGenderEditProfile.getText().toString().equals("Female")) {
            imgFemale.setSelected(true);
            imgMale.setSelected(false);
        }else {
            imgFemale.setSelected(false);
            imgMale.setSelected(false);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs one image selected and writes back "Male" or "Female", the same
                // strings the preselection matches; with neither selected it shows a toast and
                // keeps the dialog open.
                if (imgFemale.isSelected() || imgMale.isSelected()) {
                    String gender;
                    if (imgMale.isSelected()) {
                        gender = "Male";
                    } else {
                        gender = "Female";
                    }
                    Log.d("DEBUG", "Selected Gender:" + gender);
                    etGenderEditProfile.setText(gender);
                    mDialogGender.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Please Select your gender.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Cancel closes the dialog without touching the gender field.
        btnPasswordCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogGender.dismiss();
            }
        });
    }

    /**
     * Turns off focus, cursor and soft-keyboard input and clears the background, so the field
     * reads as plain text.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_NULL);
        editText.setBackgroundColor(Color.TRANSPARENT);
    }
}
