/*
 * Attaches LoginActivity's annotated fields and click handlers to its layout views, and detaches
 * them on unbind. The constructor finds each required id under the source view and assigns the
 * target's fields. It sets click listeners on the login button, the registration text and the
 * forgot-password text, each passing the tapped view to its handler. txtMoveRegistrationLogin is
 * bound as a field only, with no listener; unbind clears all fields and listeners.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held apart from the target's fields so that unbind can still reach these views to clear their
   * listeners.
   */
  private View viewBtnLogin;

  private View viewTxtForgotPWLogin;

  private View viewTxtRegistrationLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and its handler, and it appears in the error if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickBtnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that the handler can animate it.
        target.onClickBtnLogin(p0);
      }
    });
    // Lookup only; taps on this view are not handled here.
    target.txtMoveRegistrationLogin = Utils.findRequiredViewAsType(source, R.id.txtMoveRegistrationLogin, "field 'txtMoveRegistrationLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtRegistrationLogin, "field 'txtRegistrationLogin' and method 'onClickTxtRegistration'");
    target.txtRegistrationLogin = Utils.castView(view, R.id.txtRegistrationLogin, "field 'txtRegistrationLogin'", TextView.class);
    viewTxtRegistrationLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTxtRegistration(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgotPWLogin, "field 'txtForgotPWLogin' and method 'onClickTxtForgotPWLogin'");
    target.txtForgotPWLogin = Utils.castView(view, R.id.txtForgotPWLogin, "field 'txtForgotPWLogin'", TextView.class);
    viewTxtForgotPWLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTxtForgotPWLogin(p0);
      }
    });
    target.etPasswordLogin = Utils.findRequiredViewAsType(source, R.id.etPasswordLogin, "field 'etPasswordLogin'", EditText.class);
    target.etUserNameLogin = Utils.findRequiredViewAsType(source, R.id.etUserNameLogin, "field 'etUserNameLogin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.txtMoveRegistrationLogin = null;
    target.txtRegistrationLogin = null;
    target.txtForgotPWLogin = null;
    target.etPasswordLogin = null;
    target.etUserNameLogin = null;

    // Listeners are removed after the fields are nulled, so the views keep no path back to the
    // activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxtRegistrationLogin.setOnClickListener(null);
    viewTxtRegistrationLogin = null;
    viewTxtForgotPWLogin.setOnClickListener(null);
    viewTxtForgotPWLogin = null;
  }
}
