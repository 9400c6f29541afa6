/*
 * Connects each annotated field of ProfileView2Fragment to the TextView with the same id in an
 * inflated view, and disconnects them again. The constructor looks up all twelve views under
 * source and stores them on the fragment. unbind hands back the fragment reference, clears the
 * stored target and nulls the same twelve fields, so the fragment stops holding views it no longer
 * shows. The two methods must be called in that order, and only once each.
 */
package com.briretor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretor.R;

public class ProfileView2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private ProfileView2Fragment target;

  @UiThread
  public ProfileView2Fragment_ViewBinding(ProfileView2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView. The quoted field name is only used in that error message.
    target.txtEthnicityProfileView = Utils.findRequiredViewAsType(source, R.id.txtEthnicityProfileView, "field 'txtEthnicityProfileView'", TextView.class);
    target.txtReligionProfileView = Utils.findRequiredViewAsType(source, R.id.txtReligionProfileView, "field 'txtReligionProfileView'", TextView.class);
    target.txtMotherTongueProfileView = Utils.findRequiredViewAsType(source, R.id.txtMotherTongueProfileView, "field 'txtMotherTongueProfileView'", TextView.class);
    target.txtTwinProfileView = Utils.findRequiredViewAsType(source, R.id.txtTwinProfileView, "field 'txtTwinProfileView'", TextView.class);
    target.txtAdoptedProfileView = Utils.findRequiredViewAsType(source, R.id.txtAdoptedProfileView, "field 'txtAdoptedProfileView'", TextView.class);
    target.txtPRProfileView = Utils.findRequiredViewAsType(source, R.id.txtPRProfileView, "field 'txtPRProfileView'", TextView.class);
    target.txtGeneticTestProfileView = Utils.findRequiredViewAsType(source, R.id.txtGeneticTestProfileView, "field 'txtGeneticTestProfileView'", TextView.class);
    target.txtAddressProfileView = Utils.findRequiredViewAsType(source, R.id.txtAddressProfileView, "field 'txtAddressProfileView'", TextView.class);
    target.txtCityProfileView = Utils.findRequiredViewAsType(source, R.id.txtCityProfileView, "field 'txtCityProfileView'", TextView.class);
    target.txtStateProfileView = Utils.findRequiredViewAsType(source, R.id.txtStateProfileView, "field 'txtStateProfileView'", TextView.class);
    target.txtCountryProfileView = Utils.findRequiredViewAsType(source, R.id.txtCountryProfileView, "field 'txtCountryProfileView'", TextView.class);
    target.txtZipCodeProfileView = Utils.findRequiredViewAsType(source, R.id.txtZipCodeProfileView, "field 'txtZipCodeProfileView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileView2Fragment target = this.target;
    // A second unbind call fails at once instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
    this.target = null;

    target.txtEthnicityProfileView = null;
    target.txtReligionProfileView = null;
    target.txtMotherTongueProfileView = null;
    target.txtTwinProfileView = null;
    target.txtAdoptedProfileView = null;
    target.txtPRProfileView = null;
    target.txtGeneticTestProfileView = null;
    target.txtAddressProfileView = null;
    target.txtCityProfileView = null;
    target.txtStateProfileView = null;
    target.txtCountryProfileView = null;
    target.txtZipCodeProfileView = null;
  }
}
