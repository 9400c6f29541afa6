/*
 * Shows a stored user's background and address details as read-only text. onCreate reads the
 * object saved under the key "user" in TinyDB into currUser, once per fragment instance.
 * onCreateView inflates the layout, lets ButterKnife fill the annotated TextView fields, and only
 * then copies the user's values into them. setValues must run after both steps, because it needs
 * the views bound and a non-null user.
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

public class ProfileView2Fragment extends Fragment {

    private final static String TAG = ProfileView2Fragment.class.getSimpleName();
    private com.briretor.util.TinyDB tdb;
    private Context mContext;
    private Activity mActivity;
    /**
     * Stays null when TinyDB has nothing usable under "user", and then every text view keeps its
     * layout default.
     */
    private User currUser = null;

    /**
     * Bound fields must not be private, because the generated binding class assigns them directly
     * from another class in the same package.
     */
    @BindView(R.id.txtEthnicityProfileView)
    TextView txtEthnicityProfileView;

    @BindView(R.id.txtReligionProfileView)
    TextView txtReligionProfileView;

    @BindView(R.id.txtMotherTongueProfileView)
    TextView txtMotherTongueProfileView;

    @BindView(R.id.txtTwinProfileView)
    TextView txtTwinProfileView;

    @BindView(R.id.txtAdoptedProfileView)
    TextView txtAdoptedProfileView;

    @BindView(R.id.txtPRProfileView)
    TextView txtPRProfileView;


    @BindView(R.id.txtGeneticTestProfileView)
    TextView txtGeneticTestProfileView;


    @BindView(R.id.txtAddressProfileView)
    TextView txtAddressProfileView;

    @BindView(R.id.txtCityProfileView)
    TextView txtCityProfileView;

    @BindView(R.id.txtStateProfileView)
    TextView txtStateProfileView;

    @BindView(R.id.txtCountryProfileView)
    TextView txtCountryProfileView;


    @BindView(R.id.txtZipCodeProfileView)
    TextView txtZipCodeProfileView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        tdb = new TinyDB(getActivity());
        // The user is read only here, so a user saved later appears only after the fragment is
        // created again.
        currUser = (User) tdb.getObject("user", User.class);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_profile_view_2, container, false);
        // Fills each @BindView field from mView through ProfileView2Fragment_ViewBinding, so the
        // fields are usable only from this point on.
        ButterKnife.bind(this, mView);
        // Without a stored user nothing is set, which avoids calling getters on null.
        if(currUser != null)
            setValues();
        return mView;
    }

    /**
     * Precondition: currUser is non-null and the views are bound. It makes a straight one-to-one
     * copy of twelve user getters into their TextViews, with no formatting and no hiding of rows.
     */
    private void setValues() {
        txtEthnicityProfileView.setText(currUser.getUser_ethnicity());
        txtReligionProfileView.setText(currUser.getReligion());
        txtMotherTongueProfileView.setText(currUser.getUser_lang_spoken());

        txtAddressProfileView.setText(currUser.getUser_postal_address());
        txtCityProfileView.setText(currUser.getUser_city());
        txtStateProfileView.setText(currUser.getUser_state());
        txtCountryProfileView.setText(currUser.getUser_country());
        txtZipCodeProfileView.setText(currUser.getUser_postal_code());


        txtTwinProfileView.setText(currUser.getTwin());
        txtAdoptedProfileView.setText(currUser.getAdopted());
        txtPRProfileView.setText(currUser.getP_related());
        txtGeneticTestProfileView.setText(currUser.getGene_test());
    }


}
