/*
 * Connects a PersonalInfoEditActivity's view fields and click handlers to views in a layout, and
 * later disconnects them. The constructor looks up each required view by id in the source view,
 * casts it to the field's type and stores it on the target; a missing id makes the ButterKnife
 * lookup throw. The upload image and the save button also get click listeners that call the
 * target's handlers. unbind undoes all of this and may run only once per binding.
 */
package com.briretor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoEditActivity_ViewBinding implements Unbinder {
  private PersonalInfoEditActivity target;

  /**
   * Raw view kept so unbind can remove the click listener it was given.
   */
  private View viewImgUploadProfilePicEdit;

  private View viewBtnSaveEditProfile;

  @UiThread
  public PersonalInfoEditActivity_ViewBinding(PersonalInfoEditActivity target) {
    // With only the activity given, views are searched under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoEditActivity_ViewBinding(final PersonalInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ViewGroup.class);
    // The description names both the field and the handler and appears in the error if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.imgUploadProfilePicEdit, "field 'imgUploadProfilePicEdit' and method 'onClickUploadDP'");
    target.imgUploadProfilePicEdit = Utils.castView(view, R.id.imgUploadProfilePicEdit, "field 'imgUploadProfilePicEdit'", ImageView.class);
    viewImgUploadProfilePicEdit = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous click has been handled,
    // so a fast double tap starts one upload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUploadDP();
      }
    });
    target.imgProfileImageEditProfile = Utils.findRequiredViewAsType(source, R.id.imgProfileImageEditProfile, "field 'imgProfileImageEditProfile'", CircleImageView.class);
    target.tabLayoutEditProfile = Utils.findRequiredViewAsType(source, R.id.tabLayoutEditProfile, "field 'tabLayoutEditProfile'", TabLayout.class);
    target.viewPagerEditProfile = Utils.findRequiredViewAsType(source, R.id.viewPagerEditProfile, "field 'viewPagerEditProfile'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnSaveEditProfile, "field 'btnSaveEditProfile' and method 'onClickSave'");
    target.btnSaveEditProfile = Utils.castView(view, R.id.btnSaveEditProfile, "field 'btnSaveEditProfile'", Button.class);
    viewBtnSaveEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the upload handler, onClickSave receives the clicked view.
        target.onClickSave(p0);
      }
    });
    target.greenLayout = Utils.findRequiredViewAsType(source, R.id.greenLayout, "field 'greenLayout'", FrameLayout.class);
    target.toolbarEditProfile = Utils.findRequiredViewAsType(source, R.id.toolbarEditProfile, "field 'toolbarEditProfile'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoEditActivity target = this.target;
    // A second unbind finds target already null and fails here rather than touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a failure later in this method leaves the binding
    // marked as used.
    this.target = null;

    target.rootLayout = null;
    target.imgUploadProfilePicEdit = null;
    target.imgProfileImageEditProfile = null;
    target.tabLayoutEditProfile = null;
    target.viewPagerEditProfile = null;
    target.btnSaveEditProfile = null;
    target.greenLayout = null;
    target.toolbarEditProfile = null;

    // Listeners hold the target through the closure, so removing them stops the views from keeping
    // the activity alive.
    viewImgUploadProfilePicEdit.setOnClickListener(null);
    viewImgUploadProfilePicEdit = null;
    viewBtnSaveEditProfile.setOnClickListener(null);
    viewBtnSaveEditProfile = null;
  }
}
