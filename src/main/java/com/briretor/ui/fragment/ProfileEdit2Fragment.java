/*
 * Shows the second page of the profile form: background and address fields plus four Select/Yes/No
 * spinners, filled from the User object that TinyDB holds under "user". onCreate loads the user
 * and builds one adapter that all four spinners share. onCreateView binds the views, attaches that
 * adapter, puts an input filter on the address and zip fields, then calls setValues if a user
 * exists. setValues maps each stored yes/no string to a spinner position through setSpinnerValue,
 * which depends on the list order in categoriesYesNo.
 */
package com.briretor.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretor.R;
import com.briretor.model.User;
import com.briretor.util.TinyDB;

import java.util.ArrayList;
import java.util.List;

public class ProfileEdit2Fragment extends Fragment {

    private static final String TAG = ProfileEdit2Fragment.class.getSimpleName();

    private TinyDB tdb;
    private User currUser = null;
    private ArrayAdapter<String> dataAdapterYesNo;
    /**
     * Position order matters: 0 is "Select", 1 is "Yes" and 2 is "No"; setSpinnerValue turns a
     * stored string into one of these indexes.
     */
    private List<String> categoriesYesNo = new ArrayList<String>();

    @BindView(R.id.spinnerTwin)
    Spinner spinnerTwin;

    @BindView(R.id.spinnerAdopted)
    Spinner spinnerAdopted;

    @BindView(R.id.spinnerGeneticTest)
    Spinner spinnerGeneticTest;

    @BindView(R.id.spinnerPR)
    Spinner spinnerPR;

    @BindView(R.id.etUserEthnicity)
    EditText etUserEthnicity;

    @BindView(R.id.etUserReligion)
    EditText etUserReligion;

    @BindView(R.id.etUserMT)
    EditText etUserMT;

    @BindView(R.id.etUserAddress)
    EditText etUserAddress;

    @BindView(R.id.etUserCity)
    EditText etUserCity;

    @BindView(R.id.etUserState)
    EditText etUserState;

    @BindView(R.id.etUserCountry)
    EditText etUserCountry;

    @BindView(R.id.etUserZipCode)
    EditText etUserZipCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tdb = new TinyDB(getActivity());
        currUser = (User) tdb.getObject("user", User.class);

        categoriesYesNo.add("Select");
        categoriesYesNo.add("Yes");
        categoriesYesNo.add("No");

        // One adapter instance serves all four spinners; each spinner still keeps its own selected
        // position.
        dataAdapterYesNo = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categoriesYesNo);
        dataAdapterYesNo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_profile_edit_2, container, false);
        ButterKnife.bind(this, mView);

        spinnerTwin.setAdapter(dataAdapterYesNo);
        spinnerAdopted.setAdapter(dataAdapterYesNo);
        spinnerGeneticTest.setAdapter(dataAdapterYesNo);
        spinnerPR.setAdapter(dataAdapterYesNo);

        // Only the address and zip code get the filter; the other text fields accept any input.
        etUserAddress.setFilters(new InputFilter[]{filter});
        etUserZipCode.setFilters(new InputFilter[]{filter});

        if (currUser != null) {
            setValues();
        }

        return mView;
    }

    private void setValues() {
        etUserEthnicity.setText(currUser.getUser_ethnicity());
        etUserReligion.setText(currUser.getReligion());

        etUserMT.setText(currUser.getUser_lang_spoken());
        etUserAddress.setText(currUser.getUser_postal_address());
        etUserCity.setText(currUser.getUser_city());
        etUserState.setText(currUser.getUser_state());
        etUserCountry.setText(currUser.getUser_country());
        etUserZipCode.setText(currUser.getUser_postal_code());
        // Moves the cursor to the end of the ethnicity text; any exception is ignored.
        try {
            etUserEthnicity.setSelection(etUserEthnicity.getText().length());
        } catch (Exception ex) {
        }

        setSpinnerValue(spinnerTwin, currUser.getTwin());
        setSpinnerValue(spinnerAdopted, currUser.getAdopted());
        setSpinnerValue(spinnerPR, currUser.getP_related());
        setSpinnerValue(spinnerGeneticTest, currUser.getGene_test());
    }

    /**
     * An empty value selects "Select". Otherwise the loop selects the index whose text matches
     * exactly, so "No" selects 2. A value that matches no entry, such as a lower-case "yes",
     * leaves the spinner where it was.
     */
    void setSpinnerValue(Spinner spn, String value) {
        if (value.equals("")) {
            spn.setSelection(0);
        } else {
            for (int i = 0; i < categoriesYesNo.size(); i++) {
                if (value.equals(categoriesYesNo.get(i))) {
                    spn.setSelection(i);
                }
            }
        }
    }

    // Rejects input containing surrogate characters or other symbols (e.g. emoji)
    InputFilter filter = new InputFilter() {

        // Returning "" drops the whole inserted range when any one of its chars fails, so pasting
        // text that holds a single emoji inserts nothing; returning null accepts the input
        // unchanged.
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };
}
