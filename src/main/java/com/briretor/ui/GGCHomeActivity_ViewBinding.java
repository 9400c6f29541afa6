/*
 * Binds GGCHomeActivity's views and click handlers through Butter Knife. The constructor looks up
 * each view under a root view and stores it, cast to its type, in the activity's field. For each
 * clickable view it attaches a DebouncingOnClickListener that calls one activity method, and keeps
 * the view in a private field of this class. unbind() reverses all of this by nulling every
 * activity field and detaching every listener. It may run only once per binding, and the
 * constructor needs the activity's layout to be inflated already or the first lookup fails.
 */
package com.briretor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briretor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GGCHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind(), which is also how a second
   * unbind() is detected.
   */
  private GGCHomeActivity target;

  /**
   * Kept only so unbind() can detach the click listener from each clickable view; views bound
   * without a handler have no such field here.
   */
  private View changePSlideLayoutView;
  private View inquirySlideLayoutView;
  private View aboutUsSlideLayoutView;
  private View logoutSlideLayoutView;
  private View contactSlideLayoutView;
  private View reportsSlideLayoutView;
  private View healthReportSlideLayoutView;
  private View geneticSlideLayoutView;
  private View healthSlideLayoutView;
  private View profileSlideLayoutView;
  private View homeDrugLayoutView;
  private View homeReportLayoutView;
  private View homeHealthLayoutView;
  private View homeMedicalHistoryLayoutView;
  private View imgUserDpHomeScreenView;

  /**
   * Uses the window's decor view as the root, so every id below is searched in the whole window;
   * call this after setContentView, otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public GGCHomeActivity_ViewBinding(GGCHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GGCHomeActivity_ViewBinding(final GGCHomeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once with findRequiredView and then cast, rather than using
    // findRequiredViewAsType, because the same untyped reference is also needed for the listener
    // and the private field.
    view = Utils.findRequiredView(source, R.id.changePSlideLayout, "field 'changePSlideLayout' and method 'onClickChangePSlideLayout'");
    target.changePSlideLayout = Utils.castView(view, R.id.changePSlideLayout, "field 'changePSlideLayout'", LinearLayout.class);
    changePSlideLayoutView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs the activity method once; the anonymous class captures the final
    // target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePSlideLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.inquirySlideLayout, "field 'inquirySlideLayout' and method 'onClickInquirySlideLayout'");
    target.inquirySlideLayout = Utils.castView(view, R.id.inquirySlideLayout, "field 'inquirySlideLayout'", LinearLayout.class);
    inquirySlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInquirySlideLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsSlideLayout, "field 'aboutUsSlideLayout' and method 'onClickAboutUsSlideLayout'");
    target.aboutUsSlideLayout = Utils.castView(view, R.id.aboutUsSlideLayout, "field 'aboutUsSlideLayout'", LinearLayout.class);
    aboutUsSlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUsSlideLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutSlideLayout, "field 'logoutSlideLayout' and method 'onClickLogoutSlideLayout'");
    target.logoutSlideLayout = Utils.castView(view, R.id.logoutSlideLayout, "field 'logoutSlideLayout'", LinearLayout.class);
    logoutSlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogoutSlideLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactSlideLayout, "field 'contactSlideLayout' and method 'onClickContactSlideLayout'");
    target.contactSlideLayout = Utils.castView(view, R.id.contactSlideLayout, "field 'contactSlideLayout'", LinearLayout.class);
    contactSlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactSlideLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.reportsSlideLayout, "field 'reportsSlideLayout' and method 'onClickReportsSlideLayout'");
    target.reportsSlideLayout = Utils.castView(view, R.id.reportsSlideLayout, "field 'reportsSlideLayout'", LinearLayout.class);
    reportsSlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportsSlideLayout();
      }
    });
    // This layout and homeSlideLayout and navDrawerLayout below get a field only and no click
    // handler, so they have no entry among the private view fields.
    target.healthExpandLayout = Utils.findRequiredViewAsType(source, R.id.healthExpandLayout, "field 'healthExpandLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.healthReportSlideLayout, "field 'healthReportSlideLayout' and method 'onClickHealthReportSlideLayout'");
    target.healthReportSlideLayout = Utils.castView(view, R.id.healthReportSlideLayout, "field 'healthReportSlideLayout'", LinearLayout.class);
    healthReportSlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHealthReportSlideLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.geneticSlideLayout, "field 'geneticSlideLayout' and method 'onClickGeneticSlideLayout'");
    target.geneticSlideLayout = Utils.castView(view, R.id.geneticSlideLayout, "field 'geneticSlideLayout'", LinearLayout.class);
    geneticSlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGeneticSlideLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.healthSlideLayout, "field 'healthSlideLayout' and method 'onClickHealthSlideLayout'");
    target.healthSlideLayout = Utils.castView(view, R.id.healthSlideLayout, "field 'healthSlideLayout'", LinearLayout.class);
    healthSlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHealthSlideLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileSlideLayout, "field 'profileSlideLayout' and method 'onClickProfileSlideLayout'");
    target.profileSlideLayout = Utils.castView(view, R.id.profileSlideLayout, "field 'profileSlideLayout'", LinearLayout.class);
    profileSlideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileSlideLayout();
      }
    });
    target.homeSlideLayout = Utils.findRequiredViewAsType(source, R.id.homeSlideLayout, "field 'homeSlideLayout'", LinearLayout.class);
    // navDrawerLayout is bound as a plain LinearLayout; the DrawerLayout itself is the separate
    // drawer_layout id bound to mDrawerLayout further down.
    target.navDrawerLayout = Utils.findRequiredViewAsType(source, R.id.navDrawerLayout, "field 'navDrawerLayout'", LinearLayout.class);
    // The four home tiles are RelativeLayouts, unlike the slide menu rows above, so castView would
    // throw if the layout declared them as another type.
    view = Utils.findRequiredView(source, R.id.homeDrugLayout, "field 'homeDrugLayout' and method 'onClickHomeDrug'");
    target.homeDrugLayout = Utils.castView(view, R.id.homeDrugLayout, "field 'homeDrugLayout'", RelativeLayout.class);
    homeDrugLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeDrug();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeReportLayout, "field 'homeReportLayout' and method 'onClickHomeReport'");
    target.homeReportLayout = Utils.castView(view, R.id.homeReportLayout, "field 'homeReportLayout'", RelativeLayout.class);
    homeReportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.homeHealthLayout, "field 'homeHealthLayout' and method 'onClickHomeHealth'");
    target.homeHealthLayout = Utils.castView(view, R.id.homeHealthLayout, "field 'homeHealthLayout'", RelativeLayout.class);
    homeHealthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeHealth();
      }
    });
    // The handler name here is onClickMedicalHistory, not following the onClickHome prefix of the
    // three tiles before it, so a rename must match exactly.
    view = Utils.findRequiredView(source, R.id.homeMedicalHistoryLayout, "field 'homeMedicalHistoryLayout' and method 'onClickMedicalHistory'");
    target.homeMedicalHistoryLayout = Utils.castView(view, R.id.homeMedicalHistoryLayout, "field 'homeMedicalHistoryLayout'", RelativeLayout.class);
    homeMedicalHistoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMedicalHistory();
      }
    });
    // The drawer icons, toolbar, drawer and the two text views are bound as fields only; the
    // activity reads or changes them, but taps on them are not routed here.
    target.imgSChange = Utils.findRequiredViewAsType(source, R.id.imgSChange, "field 'imgSChange'", ImageView.class);
    target.imgSLogout = Utils.findRequiredViewAsType(source, R.id.imgSLogout, "field 'imgSLogout'", ImageView.class);
    target.imgSAbout = Utils.findRequiredViewAsType(source, R.id.imgSAbout, "field 'imgSAbout'", ImageView.class);
    target.imgSContact = Utils.findRequiredViewAsType(source, R.id.imgSContact, "field 'imgSContact'", ImageView.class);
    target.imgSInquiry = Utils.findRequiredViewAsType(source, R.id.imgSInquiry, "field 'imgSInquiry'", ImageView.class);
    target.imgSReport = Utils.findRequiredViewAsType(source, R.id.imgSReport, "field 'imgSReport'", ImageView.class);
    target.imgSProfile = Utils.findRequiredViewAsType(source, R.id.imgSProfile, "field 'imgSProfile'", ImageView.class);
    target.imgSHome = Utils.findRequiredViewAsType(source, R.id.imgSHome, "field 'imgSHome'", ImageView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The profile picture is a CircleImageView from the circleimageview library and is the only
    // non-layout view with a click handler, routed to onClickHomeProfile.
    view = Utils.findRequiredView(source, R.id.imgUserDpHomeScreen, "field 'imgUserDpHomeScreen' and method 'onClickHomeProfile'");
    target.imgUserDpHomeScreen = Utils.castView(view, R.id.imgUserDpHomeScreen, "field 'imgUserDpHomeScreen'", CircleImageView.class);
    imgUserDpHomeScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeProfile();
      }
    });
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtUserNameDashboard = Utils.findRequiredViewAsType(source, R.id.txtUserNameDashboard, "field 'txtUserNameDashboard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first so it can be nulled on the object before the fields are
    // cleared; a second call then sees null and throws instead of clearing again.
    GGCHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity holds no view
    // references after unbind(); touching any of them afterwards gives a NullPointerException.
    target.changePSlideLayout = null;
    target.inquirySlideLayout = null;
    target.aboutUsSlideLayout = null;
    target.logoutSlideLayout = null;
    target.contactSlideLayout = null;
    target.reportsSlideLayout = null;
    target.healthExpandLayout = null;
    target.healthReportSlideLayout = null;
    target.geneticSlideLayout = null;
    target.healthSlideLayout = null;
    target.profileSlideLayout = null;
    target.homeSlideLayout = null;
    target.navDrawerLayout = null;
    target.homeDrugLayout = null;
    target.homeReportLayout = null;
    target.homeHealthLayout = null;
    target.homeMedicalHistoryLayout = null;
    target.imgSChange = null;
    target.imgSLogout = null;
    target.imgSAbout = null;
    target.imgSContact = null;
    target.imgSInquiry = null;
    target.imgSReport = null;
    target.imgSProfile = null;
    target.imgSHome = null;
    target.imgArrow = null;
    target.toolbar = null;
    target.mDrawerLayout = null;
    target.imgUserDpHomeScreen = null;
    target.txtEmail = null;
    target.txtUserNameDashboard = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // activity; the private view field is then nulled too.
    changePSlideLayoutView.setOnClickListener(null);
    changePSlideLayoutView = null;
    inquirySlideLayoutView.setOnClickListener(null);
    inquirySlideLayoutView = null;
    aboutUsSlideLayoutView.setOnClickListener(null);
    aboutUsSlideLayoutView = null;
    logoutSlideLayoutView.setOnClickListener(null);
    logoutSlideLayoutView = null;
    contactSlideLayoutView.setOnClickListener(null);
    contactSlideLayoutView = null;
    reportsSlideLayoutView.setOnClickListener(null);
    reportsSlideLayoutView = null;
    healthReportSlideLayoutView.setOnClickListener(null);
    healthReportSlideLayoutView = null;
    geneticSlideLayoutView.setOnClickListener(null);
    geneticSlideLayoutView = null;
    healthSlideLayoutView.setOnClickListener(null);
    healthSlideLayoutView = null;
    profileSlideLayoutView.setOnClickListener(null);
    profileSlideLayoutView = null;
    homeDrugLayoutView.setOnClickListener(null);
    homeDrugLayoutView = null;
    homeReportLayoutView.setOnClickListener(null);
    homeReportLayoutView = null;
    homeHealthLayoutView.setOnClickListener(null);
    homeHealthLayoutView = null;
    homeMedicalHistoryLayoutView.setOnClickListener(null);
    homeMedicalHistoryLayoutView = null;
    imgUserDpHomeScreenView.setOnClickListener(null);
    imgUserDpHomeScreenView = null;
  }
}
