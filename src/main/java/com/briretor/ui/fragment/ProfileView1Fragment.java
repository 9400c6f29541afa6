/*
 * Shows the stored user's personal and contact details as read-only text. onCreate reads the User
 * saved under the "user" key once. onCreateView binds the views and, when a User exists, copies
 * its fields into them. Without a User, the text views keep whatever text the layout defines.
 */
package com.briretor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretor.R;
import com.briretor.model.User;
import com.briretor.util.TinyDB;

public class ProfileView1Fragment extends Fragment {
    private static final String TAG = ProfileView1Fragment.class.getSimpleName();

    private Activity mActivity;
    private Context mContext;
    @BindView(R.id.txtFirstNameProfileView)
    TextView txtFirstNameProfileView;
    @BindView(R.id.txtMiddleNameProfileView)
    TextView txtMiddleNameProfileView;
    @BindView(R.id.txtLastNameProfileView)
    TextView txtLastNameProfileView;
    @BindView(R.id.txtDOBProfileView)
    TextView txtDOBProfileView;
    @BindView(R.id.txtGenderProfileView)
    TextView txtGenderProfileView;
    @BindView(R.id.txtOccupationProfileView)
    TextView txtOccupationProfileView;
    @BindView(R.id.txtEmailProfileView)
    TextView txtEmailProfileView;
    @BindView(R.id.txtPhoneProfileView)
    TextView txtPhoneProfileView;
    @BindView(R.id.txtAlternateNumberProfileView)
    TextView txtAlternateNumberProfileView;
    @BindView(R.id.txtEmergencyNumberProfileView)
    TextView txtEmergencyNumberProfileView;

    private TinyDB tdb;
    /**
     * Public and loaded only in onCreate, so a rebuilt view shows this same object even if the
     * stored user changes.
     */
    public User currUser = null;

    public ProfileView1Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tdb = new TinyDB(getActivity());
        currUser = (User) tdb.getObject("user", User.class);

        mActivity = getActivity();
        mContext = getContext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_profile_view_1, container, false);
        ButterKnife.bind(this, mView);
        // The null check here is what lets setValues call currUser's getters without checking it.
        if (currUser != null) {
            setValues();
        }
        return mView;
    }

    private void setValues() {
        txtFirstNameProfileView.setText(currUser.getUser_first_name());
        txtMiddleNameProfileView.setText(currUser.getUser_middle_name());
        txtLastNameProfileView.setText(currUser.getUser_last_name());
        // Each hyphen becomes a slash, so "aa-bb-cc" shows as "aa/bb/cc". replaceAll takes a
        // regex, but a lone hyphen matches only itself. The value must be non-null, since
        // replaceAll is called on it.
        txtDOBProfileView.setText(currUser.getUser_dob().replaceAll("-", "/"));
        txtGenderProfileView.setText(currUser.getUser_sex());
        txtOccupationProfileView.setText(currUser.getUser_occupation());
        txtEmailProfileView.setText(currUser.getUser_email());
        txtPhoneProfileView.setText(currUser.getUser_phone_no());
        // The alternate and emergency numbers come from the first and second alt-number fields, in
        // that order.
        txtAlternateNumberProfileView.setText(currUser.getUser_alt_number1());
        txtEmergencyNumberProfileView.setText(currUser.getUser_alt_number2());
    }

}
