/*
 * Looks up ForgotPasswordActivity's email field, request button and two text views in a root view,
 * stores them in the activity's fields and sends button clicks to the activity. unbind clears
 * these fields and may run only once.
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

/**
 * Binds the forgot-password views and routes the request button's debounced clicks, with the
 * clicked view, to onClickForgotPw.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Held so unbind can still clear the listener after the activity's button field is nulled.
   */
  private View viewBtnRequestForgotPw;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // This searches the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etForgotEmail = Utils.findRequiredViewAsType(source, R.id.etForgotEmail, "field 'etForgotEmail'", EditText.class);
    // Fails at bind time with the described field and method if the button id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnRequestForgotPw, "field 'btnRequestForgotPw' and method 'onClickForgotPw'");
    target.btnRequestForgotPw = Utils.castView(view, R.id.btnRequestForgotPw, "field 'btnRequestForgotPw'", Button.class);
    viewBtnRequestForgotPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the change-password binding, this handler receives the clicked button view.
        target.onClickForgotPw(p0);
      }
    });
    target.txtInstructForgotPw = Utils.findRequiredViewAsType(source, R.id.txtInstructForgotPw, "field 'txtInstructForgotPw'", TextView.class);
    target.txtGiveEmail = Utils.findRequiredViewAsType(source, R.id.txtGiveEmail, "field 'txtGiveEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgotEmail = null;
    target.btnRequestForgotPw = null;
    target.txtInstructForgotPw = null;
    target.txtGiveEmail = null;

    viewBtnRequestForgotPw.setOnClickListener(null);
    viewBtnRequestForgotPw = null;
  }
}
