/*
 * Binds the two buttons of NoConnectionActivity and routes their clicks to onClickClose and
 * onClickRetry, undoing both on unbind. Each view is looked up as a required id under the source
 * view and cast to Button. It is stored on the target and also kept in a local field that unbind
 * later uses to remove its listener.
 */
package com.briretor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretor.R;

public class NoConnectionActivity_ViewBinding implements Unbinder {
  private NoConnectionActivity target;

  private View viewBtnCloseNoConnection;

  private View viewBtnRetryNoConnection;

  @UiThread
  public NoConnectionActivity_ViewBinding(NoConnectionActivity target) {
    // Uses the decor view as the search root for the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoConnectionActivity_ViewBinding(final NoConnectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCloseNoConnection, "field 'btnCloseNoConnection' and method 'onClickClose'");
    target.btnCloseNoConnection = Utils.castView(view, R.id.btnCloseNoConnection, "field 'btnCloseNoConnection'", Button.class);
    viewBtnCloseNoConnection = view;
    // The debouncing listener means a fast double tap on close results in a single finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetryNoConnection, "field 'btnRetryNoConnection' and method 'onClickRetry'");
    target.btnRetryNoConnection = Utils.castView(view, R.id.btnRetryNoConnection, "field 'btnRetryNoConnection'", Button.class);
    viewBtnRetryNoConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoConnectionActivity target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCloseNoConnection = null;
    target.btnRetryNoConnection = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity held by
    // the buttons.
    viewBtnCloseNoConnection.setOnClickListener(null);
    viewBtnCloseNoConnection = null;
    viewBtnRetryNoConnection.setOnClickListener(null);
    viewBtnRetryNoConnection = null;
  }
}
