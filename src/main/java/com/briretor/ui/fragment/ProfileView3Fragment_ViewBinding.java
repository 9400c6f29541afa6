/*
 * Connects each annotated field of ProfileView3Fragment to the view with the same id in an
 * inflated layout, and disconnects them again. The constructor finds eight TextViews and five
 * LinearLayout rows under source and stores them on the fragment. unbind clears the stored
 * fragment and nulls the same thirteen fields. Binding has to come first, and unbind may run only
 * once, because a second call throws IllegalStateException.
 */
package com.briretor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretor.R;

public class ProfileView3Fragment_ViewBinding implements Unbinder {
  /**
   * Live fragment reference. Setting it to null in unbind serves as the "already cleared" marker.
   */
  private ProfileView3Fragment target;

  @UiThread
  public ProfileView3Fragment_ViewBinding(ProfileView3Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. The
    // quoted field name only labels that error.
    target.txtSmokeProfileView = Utils.findRequiredViewAsType(source, R.id.txtSmokeProfileView, "field 'txtSmokeProfileView'", TextView.class);
    target.txtSmokeFrequencyProfileView = Utils.findRequiredViewAsType(source, R.id.txtSmokeFrequencyProfileView, "field 'txtSmokeFrequencyProfileView'", TextView.class);
    target.txtSmokeCountProfileView = Utils.findRequiredViewAsType(source, R.id.txtSmokeCountProfileView, "field 'txtSmokeCountProfileView'", TextView.class);
    target.txtAlcoholFrequencyProfileView = Utils.findRequiredViewAsType(source, R.id.txtAlcoholFrequencyProfileView, "field 'txtAlcoholFrequencyProfileView'", TextView.class);
    target.txtExerciseProfileView = Utils.findRequiredViewAsType(source, R.id.txtExerciseProfileView, "field 'txtExerciseProfileView'", TextView.class);
    target.txtExerciseDurationProfileView = Utils.findRequiredViewAsType(source, R.id.txtExerciseDurationProfileView, "field 'txtExerciseDurationProfileView'", TextView.class);
    target.txtExerciseCountProfileView = Utils.findRequiredViewAsType(source, R.id.txtExerciseCountProfileView, "field 'txtExerciseCountProfileView'", TextView.class);
    target.txtAlcoholProfileView = Utils.findRequiredViewAsType(source, R.id.txtAlcoholProfileView, "field 'txtAlcoholProfileView'", TextView.class);
    // The row containers are looked up as LinearLayout, so the layout must declare them with that
    // type.
    target.alcoholFrequencyProfileView = Utils.findRequiredViewAsType(source, R.id.alcoholFrequencyProfileView, "field 'alcoholFrequencyProfileView'", LinearLayout.class);
    target.smokeCountLayoutProfileView = Utils.findRequiredViewAsType(source, R.id.smokeCountLayoutProfileView, "field 'smokeCountLayoutProfileView'", LinearLayout.class);
    target.smokeFrequencyLayoutProfileView = Utils.findRequiredViewAsType(source, R.id.smokeFrequencyLayoutProfileView, "field 'smokeFrequencyLayoutProfileView'", LinearLayout.class);
    target.exerciseDurationLayoutProfileView = Utils.findRequiredViewAsType(source, R.id.exerciseDurationLayoutProfileView, "field 'exerciseDurationLayoutProfileView'", LinearLayout.class);
    target.exerciseCountLayoutProfileView = Utils.findRequiredViewAsType(source, R.id.exerciseCountLayoutProfileView, "field 'exerciseCountLayoutProfileView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileView3Fragment target = this.target;
    // Guards against a double unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the old views, and the fragment must not touch them again until
    // it is bound anew.
    target.txtSmokeProfileView = null;
    target.txtSmokeFrequencyProfileView = null;
    target.txtSmokeCountProfileView = null;
    target.txtAlcoholFrequencyProfileView = null;
    target.txtExerciseProfileView = null;
    target.txtExerciseDurationProfileView = null;
    target.txtExerciseCountProfileView = null;
    target.txtAlcoholProfileView = null;
    target.alcoholFrequencyProfileView = null;
    target.smokeCountLayoutProfileView = null;
    target.smokeFrequencyLayoutProfileView = null;
    target.exerciseDurationLayoutProfileView = null;
    target.exerciseCountLayoutProfileView = null;
  }
}
