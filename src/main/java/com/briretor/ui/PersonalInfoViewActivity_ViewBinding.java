/*
 * Finds the indicator and the view pager of PersonalInfoViewActivity by id and stores them on the
 * activity, then clears both on unbind. Both views are required, so a missing id fails during
 * construction.
 */
package com.briretor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briretor.R;

import me.relex.circleindicator.CircleIndicator;

public class PersonalInfoViewActivity_ViewBinding implements Unbinder {
  private PersonalInfoViewActivity target;

  @UiThread
  public PersonalInfoViewActivity_ViewBinding(PersonalInfoViewActivity target) {
    // The decor view is searched, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoViewActivity_ViewBinding(PersonalInfoViewActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicatorMyProfile, "field 'mIndicator'", CircleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerMyProfile, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoViewActivity target = this.target;
    // unbind works once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
