/*
 * Binds the ten TextView fields of ProfileView1Fragment to views found by ID, and clears them on
 * unbind. ButterKnife.bind in the fragment constructs this class, which assigns the fragment's
 * package-private fields directly. Every ID must exist in the layout as a TextView, or the
 * constructor throws before the fragment fills in any text.
 */
package com.briretor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretor.R;

public class ProfileView1Fragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. null means the bindings are already cleared.
     */
    private ProfileView1Fragment target;

    @UiThread
    public ProfileView1Fragment_ViewBinding(ProfileView1Fragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, when the ID
        // is missing or the view is not a TextView.
        target.txtFirstNameProfileView = Utils.findRequiredViewAsType(source, R.id.txtFirstNameProfileView, "field 'txtFirstNameProfileView'", TextView.class);
        target.txtMiddleNameProfileView = Utils.findRequiredViewAsType(source, R.id.txtMiddleNameProfileView, "field 'txtMiddleNameProfileView'", TextView.class);
        target.txtLastNameProfileView = Utils.findRequiredViewAsType(source, R.id.txtLastNameProfileView, "field 'txtLastNameProfileView'", TextView.class);
        target.txtDOBProfileView = Utils.findRequiredViewAsType(source, R.id.txtDOBProfileView, "field 'txtDOBProfileView'", TextView.class);
        target.txtGenderProfileView = Utils.findRequiredViewAsType(source, R.id.txtGenderProfileView, "field 'txtGenderProfileView'", TextView.class);
        target.txtOccupationProfileView = Utils.findRequiredViewAsType(source, R.id.txtOccupationProfileView, "field 'txtOccupationProfileView'", TextView.class);
        target.txtEmailProfileView = Utils.findRequiredViewAsType(source, R.id.txtEmailProfileView, "field 'txtEmailProfileView'", TextView.class);
        target.txtPhoneProfileView = Utils.findRequiredViewAsType(source, R.id.txtPhoneProfileView, "field 'txtPhoneProfileView'", TextView.class);
        target.txtAlternateNumberProfileView = Utils.findRequiredViewAsType(source, R.id.txtAlternateNumberProfileView, "field 'txtAlternateNumberProfileView'", TextView.class);
        target.txtEmergencyNumberProfileView = Utils.findRequiredViewAsType(source, R.id.txtEmergencyNumberProfileView, "field 'txtEmergencyNumberProfileView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileView1Fragment target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to the views. setValues must
        // not run after this until the fragment is bound again.
        target.txtFirstNameProfileView = null;
        target.txtMiddleNameProfileView = null;
        target.txtLastNameProfileView = null;
        target.txtDOBProfileView = null;
        target.txtGenderProfileView = null;
        target.txtOccupationProfileView = null;
        target.txtEmailProfileView = null;
        target.txtPhoneProfileView = null;
        target.txtAlternateNumberProfileView = null;
        target.txtEmergencyNumberProfileView = null;
    }
}
