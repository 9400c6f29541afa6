/*
 * Looks up ChangePasswordActivity's password views in a root view, stores them in the activity's
 * fields and sends the submit button's clicks to the activity. The one-argument constructor
 * searches the window's decor view. unbind nulls those same fields, detaches the click listener
 * and may run only once.
 */
package com.briretor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds the password fields and routes the submit button's debounced clicks to onClickChangePW.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewBtnSubmitChangePw;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The lookups search the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the description text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btnSubmitChangePw, "field 'btnSubmitChangePw' and method 'onClickChangePW'");
    target.btnSubmitChangePw = Utils.castView(view, R.id.btnSubmitChangePw, "field 'btnSubmitChangePw'", Button.class);
    viewBtnSubmitChangePw = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls onClickChangePW once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePW();
      }
    });
    target.txtUserEmailChangePassword = Utils.findRequiredViewAsType(source, R.id.txtUserEmailChangePassword, "field 'txtUserEmailChangePassword'", TextView.class);
    target.txtTitleCangePassword = Utils.findRequiredViewAsType(source, R.id.txtTitleCangePassword, "field 'txtTitleCangePassword'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", MaterialEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmitChangePw = null;
    target.txtUserEmailChangePassword = null;
    target.txtTitleCangePassword = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;

    // Clearing the listener means the button no longer keeps the activity reachable through it.
    viewBtnSubmitChangePw.setOnClickListener(null);
    viewBtnSubmitChangePw = null;
  }
}
