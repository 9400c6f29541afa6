/*
 * ButterKnife's binder for ProfileEdit1Fragment. The constructor finds each annotated view in the
 * inflated layout, assigns it to the fragment's field and attaches click handlers for the gender
 * and date-of-birth fields. unbind reverses all of that and may run only once. ButterKnife.bind in
 * onCreateView creates it.
 */
package com.briretor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretor.R;

public class ProfileEdit1Fragment_ViewBinding implements Unbinder {
  private ProfileEdit1Fragment target;

  /**
   * Kept so unbind can detach the date-of-birth click listener.
   */
  private View view2131624227;

  /**
   * Kept so unbind can detach the gender click listener.
   */
  private View view2131624228;

  @UiThread
  public ProfileEdit1Fragment_ViewBinding(final ProfileEdit1Fragment target, View source) {
    this.target = target;

    View view;
    // This view serves both a field and a click method, so it is found once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.etGenderEditProfile, "field 'etGenderEditProfile' and method 'onClickGenderET'");
    target.etGenderEditProfile = Utils.castView(view, R.id.etGenderEditProfile, "field 'etGenderEditProfile'", EditText.class);
    view2131624228 = view;
    // The debouncing listener forwards to onClickGenderET, so a rapid double tap runs the handler
    // once rather than opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGenderET();
      }
    });
    // Fields with no click method are found and type-checked in one call; a missing or wrongly
    // typed view fails binding, and the quoted description names the field.
    target.etFirstNameEditProfile = Utils.findRequiredViewAsType(source, R.id.etFirstNameEditProfile, "field 'etFirstNameEditProfile'", EditText.class);
    target.etMiddleNameEditProfile = Utils.findRequiredViewAsType(source, R.id.etMiddleNameEditProfile, "field 'etMiddleNameEditProfile'", EditText.class);
    target.etLastNameEditProfile = Utils.findRequiredViewAsType(source, R.id.etLastNameEditProfile, "field 'etLastNameEditProfile'", EditText.class);
    target.etOccupationEditProfile = Utils.findRequiredViewAsType(source, R.id.etOccupationEditProfile, "field 'etOccupationEditProfile'", EditText.class);
    target.etEmailEditProfile = Utils.findRequiredViewAsType(source, R.id.etEmailEditProfile, "field 'etEmailEditProfile'", EditText.class);
    target.etPhoneEditProfile = Utils.findRequiredViewAsType(source, R.id.etPhoneEditProfile, "field 'etPhoneEditProfile'", EditText.class);
    target.etAlternateNo1EditProfile = Utils.findRequiredViewAsType(source, R.id.etAlternateNo1EditProfile, "field 'etAlternateNo1EditProfile'", EditText.class);
    target.etAlternateNo2EditProfile = Utils.findRequiredViewAsType(source, R.id.etAlternateNo2EditProfile, "field 'etAlternateNo2EditProfile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etDOBEditProfile, "field 'etDOBEditProfile' and method 'onClickDOB'");
    target.etDOBEditProfile = Utils.castView(view, R.id.etDOBEditProfile, "field 'etDOBEditProfile'", EditText.class);
    view2131624227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDOB();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEdit1Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views after its view hierarchy is destroyed.
    target.etGenderEditProfile = null;
    target.etFirstNameEditProfile = null;
    target.etMiddleNameEditProfile = null;
    target.etLastNameEditProfile = null;
    target.etOccupationEditProfile = null;
    target.etEmailEditProfile = null;
    target.etPhoneEditProfile = null;
    target.etAlternateNo1EditProfile = null;
    target.etAlternateNo2EditProfile = null;
    target.etDOBEditProfile = null;

    // Listeners are removed from the kept views so the views no longer reference the fragment.
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;
  }
}
