/*
 * ButterKnife's binder for ProfileEdit2Fragment. The constructor finds each annotated view by id
 * in the inflated layout and assigns it to the fragment's field, and unbind clears those fields
 * again. No click handlers are bound, so unbind has only fields to clear.
 */
package com.briretor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretor.R;

public class ProfileEdit2Fragment_ViewBinding implements Unbinder {
  private ProfileEdit2Fragment target;

  @UiThread
  public ProfileEdit2Fragment_ViewBinding(ProfileEdit2Fragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's type; a missing id or a wrong type fails binding, and the
    // quoted text names the field.
    target.spinnerTwin = Utils.findRequiredViewAsType(source, R.id.spinnerTwin, "field 'spinnerTwin'", Spinner.class);
    target.spinnerAdopted = Utils.findRequiredViewAsType(source, R.id.spinnerAdopted, "field 'spinnerAdopted'", Spinner.class);
    target.spinnerPR = Utils.findRequiredViewAsType(source, R.id.spinnerPR, "field 'spinnerPR'", Spinner.class);
    target.spinnerGeneticTest = Utils.findRequiredViewAsType(source, R.id.spinnerGeneticTest, "field 'spinnerGeneticTest'", Spinner.class);
    target.etUserEthnicity = Utils.findRequiredViewAsType(source, R.id.etUserEthnicity, "field 'etUserEthnicity'", EditText.class);
    target.etUserReligion = Utils.findRequiredViewAsType(source, R.id.etUserReligion, "field 'etUserReligion'", EditText.class);
    target.etUserMT = Utils.findRequiredViewAsType(source, R.id.etUserMT, "field 'etUserMT'", EditText.class);
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.etUserAddress, "field 'etUserAddress'", EditText.class);
    target.etUserCity = Utils.findRequiredViewAsType(source, R.id.etUserCity, "field 'etUserCity'", EditText.class);
    target.etUserState = Utils.findRequiredViewAsType(source, R.id.etUserState, "field 'etUserState'", EditText.class);
    target.etUserCountry = Utils.findRequiredViewAsType(source, R.id.etUserCountry, "field 'etUserCountry'", EditText.class);
    target.etUserZipCode = Utils.findRequiredViewAsType(source, R.id.etUserZipCode, "field 'etUserZipCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEdit2Fragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no views once its view hierarchy is gone.
    target.spinnerTwin = null;
    target.spinnerAdopted = null;
    target.spinnerPR = null;
    target.spinnerGeneticTest = null;
    target.etUserEthnicity = null;
    target.etUserReligion = null;
    target.etUserMT = null;
    target.etUserAddress = null;
    target.etUserCity = null;
    target.etUserState = null;
    target.etUserCountry = null;
    target.etUserZipCode = null;
  }
}
