/*
 * Binds the thirteen annotated view fields of ProfileEdit3Fragment to views in an inflated layout,
 * and clears them again on unbind. ButterKnife.bind(this, view) in the fragment finds this class
 * by the _ViewBinding name suffix and calls its constructor, which writes directly into the
 * fragment's package-private fields. Each lookup needs its ID present in the layout with the
 * stated type, so the layout and the annotations must stay in step.
 */
package com.briretor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretor.R;

public class ProfileEdit3Fragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. null marks the bindings as already cleared.
     */
    private ProfileEdit3Fragment target;

    @UiThread
    public ProfileEdit3Fragment_ViewBinding(ProfileEdit3Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description, when
        // the ID is absent or the view has another type. A mismatched layout therefore fails at
        // bind time rather than later at first use.
        target.alcoholeQuantityLayout = Utils.findRequiredViewAsType(source, R.id.alcoholeQuantityLayout, "field 'alcoholeQuantityLayout'", LinearLayout.class);
        target.cigarCountLayout = Utils.findRequiredViewAsType(source, R.id.cigarCountLayout, "field 'cigarCountLayout'", LinearLayout.class);
        target.smokeFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.smokeFrequencyLayout, "field 'smokeFrequencyLayout'", LinearLayout.class);
        target.exerciseCountLayout = Utils.findRequiredViewAsType(source, R.id.exerciseCountLayout, "field 'exerciseCountLayout'", LinearLayout.class);
        target.exerciseDurationLayout = Utils.findRequiredViewAsType(source, R.id.exerciseDurationLayout, "field 'exerciseDurationLayout'", LinearLayout.class);
        target.etCigarCount = Utils.findRequiredViewAsType(source, R.id.etCigarCount, "field 'etCigarCount'", EditText.class);
        target.etExerciseCount = Utils.findRequiredViewAsType(source, R.id.etExerciseCount, "field 'etExerciseCount'", EditText.class);
        target.spinnerSmoke = Utils.findRequiredViewAsType(source, R.id.spinnerSmoke, "field 'spinnerSmoke'", Spinner.class);
        target.spinnerSmokeFrequency = Utils.findRequiredViewAsType(source, R.id.spinnerSmokeFrequency, "field 'spinnerSmokeFrequency'", Spinner.class);
        target.spinnerAlcohol = Utils.findRequiredViewAsType(source, R.id.spinnerAlcohol, "field 'spinnerAlcohol'", Spinner.class);
        target.spinnerAlcoholQuantity = Utils.findRequiredViewAsType(source, R.id.spinnerAlcoholQuantity, "field 'spinnerAlcoholQuantity'", Spinner.class);
        target.spinnerExercise = Utils.findRequiredViewAsType(source, R.id.spinnerExercise, "field 'spinnerExercise'", Spinner.class);
        target.spinnerMinDay = Utils.findRequiredViewAsType(source, R.id.spinnerMinDay, "field 'spinnerMinDay'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileEdit3Fragment target = this.target;
        // A second unbind is rejected, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the fragment no longer holds these views. The fragment must
        // not touch them until it is bound again.
        target.alcoholeQuantityLayout = null;
        target.cigarCountLayout = null;
        target.smokeFrequencyLayout = null;
        target.exerciseCountLayout = null;
        target.exerciseDurationLayout = null;
        target.etCigarCount = null;
        target.etExerciseCount = null;
        target.spinnerSmoke = null;
        target.spinnerSmokeFrequency = null;
        target.spinnerAlcohol = null;
        target.spinnerAlcoholQuantity = null;
        target.spinnerExercise = null;
        target.spinnerMinDay = null;
    }
}
