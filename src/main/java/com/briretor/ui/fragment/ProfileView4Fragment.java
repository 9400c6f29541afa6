/*
 * Shows seven health-related text fields looked up by id without ButterKnife. onCreate loads the
 * user saved under "user" in TinyDB. onCreateView inflates the layout and calls initViews, which
 * finds the seven TextViews and, when a user exists, sets each one to an empty string. No value of
 * the user is read into the views.
 */
package com.briretor.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretor.R;
import com.briretor.model.User;
import com.briretor.util.TinyDB;

public class ProfileView4Fragment extends Fragment {

    com.briretor.util.TinyDB tdb;
    public User currUser = null;
    TextView txtCancer, txtHCS, txtHCS2, txtLiver, txtBloodClotting, txtOMC, txtCOD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tdb = new TinyDB(getActivity());
        // Only its null check is used below. No getter of the user is called in this class.
        currUser = (User) tdb.getObject("user", User.class);
    }

    @Override
    public android.view.View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_view_4, container, false);
        // initViews must run before the view is returned, because it both finds the fields and
        // fills them.
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        txtCancer = (TextView) view.findViewById(R.id.txtCancer);
        txtHCS = (TextView) view.findViewById(R.id.txtHCS);
        txtHCS2 = (TextView) view.findViewById(R.id.txtHCS2);
        txtLiver = (TextView) view.findViewById(R.id.txtLiver);
        txtBloodClotting = (TextView) view.findViewById(R.id.txtBloodClotting);
        txtOMC = (TextView) view.findViewById(R.id.txtOMC);
        txtCOD = (TextView) view.findViewById(R.id.txtCOD);
        // Without a stored user the texts keep whatever the layout defines.
        if(currUser != null) {
            setValues();
        }
    }

    /**
     * Writes an empty string to all seven views, so any text the layout gives them is cleared.
     */
    private void setValues() {
        txtCancer.setText("");
        txtHCS.setText("");
        txtHCS2.setText("");
        txtLiver.setText("");
        txtBloodClotting.setText("");
        txtOMC.setText("");
        txtCOD.setText("");
    }

}
