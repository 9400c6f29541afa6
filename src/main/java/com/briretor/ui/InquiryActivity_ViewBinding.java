/*
 * Connects InquiryActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required id under a source view, writes the
 * matching field on the target and installs click listeners that call onClickSend and
 * onClickContinue. unbind nulls those fields and removes both listeners.
 */
package com.briretor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretor.R;

public class InquiryActivity_ViewBinding implements Unbinder {
  private InquiryActivity target;

  /**
   * Kept here so that unbind can still reach the view and remove its listener after the target's
   * field has been nulled.
   */
  private View viewBtnSendInquiry;

  private View viewBtnContinueInquiry;

  @UiThread
  public InquiryActivity_ViewBinding(InquiryActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryActivity_ViewBinding(final InquiryActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description in its message if the layout lacks the id or the view is
    // of another type.
    target.edtQuery = Utils.findRequiredViewAsType(source, R.id.edtQuery, "field 'edtQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendInquiry, "field 'btnSendInquiry' and method 'onClickSend'");
    target.btnSendInquiry = Utils.castView(view, R.id.btnSendInquiry, "field 'btnSendInquiry'", Button.class);
    viewBtnSendInquiry = view;
    // The debouncing listener ignores further clicks until it re-enables itself shortly afterward,
    // so a fast double tap triggers one send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinueInquiry, "field 'btnContinueInquiry' and method 'onClickContinue'");
    target.btnContinueInquiry = Utils.castView(view, R.id.btnContinueInquiry, "field 'btnContinueInquiry'", Button.class);
    viewBtnContinueInquiry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
    target.relativeParentSentLayout = Utils.findRequiredViewAsType(source, R.id.relativeParentSentLayout, "field 'relativeParentSentLayout'", RelativeLayout.class);
    target.relativeParentSendLayout = Utils.findRequiredViewAsType(source, R.id.relativeParentSendLayout, "field 'relativeParentSendLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryActivity target = this.target;
    // Calling unbind a second time is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first and listeners detached after, so neither the views nor this object
    // keep a path back to the activity.
    target.edtQuery = null;
    target.btnSendInquiry = null;
    target.btnContinueInquiry = null;
    target.relativeParentSentLayout = null;
    target.relativeParentSendLayout = null;

    viewBtnSendInquiry.setOnClickListener(null);
    viewBtnSendInquiry = null;
    viewBtnContinueInquiry.setOnClickListener(null);
    viewBtnContinueInquiry = null;
  }
}
