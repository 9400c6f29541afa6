/*
 * Connects HealthDataActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The two buttons get listeners that call the activity's tab methods, and
 * the list view is assigned directly.
 */
package com.briretor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretor.R;

public class HealthDataActivity_ViewBinding implements Unbinder {
    private HealthDataActivity target;

    /**
     * The button views are kept so that unbind can detach their listeners.
     */
    private View viewGeneticReport;
    private View viewHealthReport;

    @UiThread
    public HealthDataActivity_ViewBinding(HealthDataActivity target) {
        // Binds against the window's decor view, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthDataActivity_ViewBinding(final HealthDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its message names the field and
        // method. The button then gets a debouncing listener that forwards taps to the activity's
        // handler.
        view = Utils.findRequiredView(source, R.id.btnGeneticReport, "field 'btnGeneticReport' and method 'onClickGeneticReport'");
        target.btnGeneticReport = Utils.castView(view, R.id.btnGeneticReport, "field 'btnGeneticReport'", Button.class);
        viewGeneticReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickGeneticReport();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHealthReport, "field 'btnHealthReport' and method 'onClickHealthReport'");
        target.btnHealthReport = Utils.castView(view, R.id.btnHealthReport, "field 'btnHealthReport'", Button.class);
        viewHealthReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHealthReport();
            }
        });
        target.recycleHealthData = Utils.findRequiredViewAsType(source, R.id.recycleHealthData, "field 'recycleHealthData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthDataActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGeneticReport = null;
        target.btnHealthReport = null;
        target.recycleHealthData = null;

        // Removing the listeners means the buttons no longer refer to the activity after unbind.
        viewGeneticReport.setOnClickListener(null);
        viewGeneticReport = null;
        viewHealthReport.setOnClickListener(null);
        viewHealthReport = null;
    }
}
