/*
 * Connects CheckRiskActivity's view fields to the views with matching ids, and its two click
 * handlers to the add-request button and the clear icon. The two-argument constructor finds each
 * view under the given root and fails if the view is missing or of the wrong type. unbind sets
 * every field to null and removes both click listeners, and a second call throws.
 */
package com.briretor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretor.R;

public class CheckRiskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CheckRiskActivity target;

  /**
   * Kept together with imgClearView so unbind can remove their click listeners.
   */
  private View btnRequestToAddDrugView;

  private View imgClearView;

  @UiThread
  public CheckRiskActivity_ViewBinding(CheckRiskActivity target) {
    // Uses the activity window's decor view as the root for finding every view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRiskActivity_ViewBinding(final CheckRiskActivity target, View source) {
    this.target = target;

    View view;
    target.txtSelected = Utils.findRequiredViewAsType(source, R.id.txtSelected, "field 'txtSelected'", TextView.class);
    target.txtMessageCheckRisk = Utils.findRequiredViewAsType(source, R.id.txtMessageCheckRisk, "field 'txtMessageCheckRisk'", TextView.class);
    target.txtReasonCheckRisk = Utils.findRequiredViewAsType(source, R.id.txtReasonCheckRisk, "field 'txtReasonCheckRisk'", TextView.class);
    target.txtSuggestionCheckRisk = Utils.findRequiredViewAsType(source, R.id.txtSuggestionCheckRisk, "field 'txtSuggestionCheckRisk'", TextView.class);
    target.txtNoDrugCheckRisk = Utils.findRequiredViewAsType(source, R.id.txtNoDrugCheckRisk, "field 'txtNoDrugCheckRisk'", TextView.class);
    // The plain view is looked up first because it is needed both for the cast field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btnRequestToAddDrug, "field 'btnRequestToAddDrug' and method 'onClickRequestToAddDrug'");
    target.btnRequestToAddDrug = Utils.castView(view, R.id.btnRequestToAddDrug, "field 'btnRequestToAddDrug'", Button.class);
    btnRequestToAddDrugView = view;
    // Debounces repeated clicks and forwards each accepted one to the activity's
    // onClickRequestToAddDrug.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestToAddDrug();
      }
    });
    target.imgRiskStatusCheckRisk = Utils.findRequiredViewAsType(source, R.id.imgRiskStatusCheckRisk, "field 'imgRiskStatusCheckRisk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgClearCheckRisk, "field 'imgClearCheckRisk' and method 'onClickimgClear'");
    target.imgClearCheckRisk = Utils.castView(view, R.id.imgClearCheckRisk, "field 'imgClearCheckRisk'", ImageView.class);
    imgClearView = view;
    // Forwards accepted clicks on the clear icon to onClickimgClear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickimgClear();
      }
    });
    target.drugLayoutCheckRisk = Utils.findRequiredViewAsType(source, R.id.drugLayoutCheckRisk, "field 'drugLayoutCheckRisk'", LinearLayout.class);
    target.disclaimerLayoutCheckRisk = Utils.findRequiredViewAsType(source, R.id.disclaimerLayoutCheckRisk, "field 'disclaimerLayoutCheckRisk'", RelativeLayout.class);
    target.autoCompleteTextViewCheckRisk = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewCheckRisk, "field 'autoCompleteTextViewCheckRisk'", AutoCompleteTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRiskActivity target = this.target;
    // Only the first call clears the bindings; any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelected = null;
    target.txtMessageCheckRisk = null;
    target.txtReasonCheckRisk = null;
    target.txtSuggestionCheckRisk = null;
    target.txtNoDrugCheckRisk = null;
    target.btnRequestToAddDrug = null;
    target.imgRiskStatusCheckRisk = null;
    target.imgClearCheckRisk = null;
    target.drugLayoutCheckRisk = null;
    target.disclaimerLayoutCheckRisk = null;
    target.autoCompleteTextViewCheckRisk = null;
    target.toolbar = null;

    // Detaching the listeners stops the two views from calling into the activity after unbind.
    btnRequestToAddDrugView.setOnClickListener(null);
    btnRequestToAddDrugView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
