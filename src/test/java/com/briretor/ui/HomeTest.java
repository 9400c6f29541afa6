/*
 * Drives the home dashboard activity under Robolectric, starting each test from a seeded account
 * that has signed in and been followed to the home screen. The checks cover the name and avatar
 * shown, the drawer and the intent each entry starts, the health sub-menu toggle, the timing of
 * the double back-press exit, and logout. Logout must clear both the session and the stored user,
 * so that even a fresh launch of home is sent to registration.
 */
package com.briretor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.amulyakhare.textdrawable.TextDrawable;
import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.adapter.SessionManager;
import com.briretor.model.User;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Signs in and returns the home activity that sign-in leads to. The account must be one whose
     * sign-in goes straight to home, since LoginTest shows that other accounts are sent to the
     * terms screen first.
     */
    private static GGCHomeActivity home(String email, String password) {
        return follow(signIn(email, password), GGCHomeActivity.class);
    }

    @Test
    public void homeShowsTheUserAndEachEntryOpensItsScreen() {
        GGCHomeActivity home = home("ben@example.com", "Secret#1");
        assertEquals("Ben Okafor", text(home, R.id.txtUserNameDashboard));
        // The avatar bitmap arrives after the screen is created, so this polls until the drawable
        // has become a BitmapDrawable instead of checking it once.
        waitFor(() -> home.imgUserDpHomeScreen.getDrawable() instanceof BitmapDrawable);

        // Pressing the up/home menu item is what asks the drawer to open.
        shadowOf(home).clickMenuItem(android.R.id.home);
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // The drawer slides open on draw passes, which Robolectric makes only when asked.
        Bitmap frame = Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888);
        // Caps the wait at 10 rounds of 200 ms, which is 2 s of looper time. Each round stops
        // early once the drawer reports that it is open at the start edge.
        for (int i = 0; i < 10 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            home.getWindow().getDecorView().draw(new Canvas(frame));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // entries and screens are parallel arrays: clicking entries[i] must start screens[i], so
        // both must keep the same length and order. The two report entries both open
        // HealthDataActivity and differ only in their index extra.
        int[] entries = {R.id.profileSlideLayout, R.id.geneticSlideLayout, R.id.healthSlideLayout, R.id.contactSlideLayout,
                R.id.aboutUsSlideLayout, R.id.inquirySlideLayout, R.id.changePSlideLayout, R.id.homeDrugLayout,
                R.id.homeHealthLayout, R.id.homeMedicalHistoryLayout, R.id.imgUserDpHomeScreen};
        String[] screens = {"PersonalInfoViewActivity", "HealthDataActivity", "HealthDataActivity", "ContactUsActivity",
                "AboutUsActivity", "InquiryActivity", "ChangePasswordActivity", "CheckRiskActivity",
                "HealthReportDetailEditActivity", "PersonalInfoViewActivity", "PersonalInfoViewActivity"};
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            Intent next = shadowOf(home).getNextStartedActivity();
            // The short class name keeps the sub-package relative to the app package, e.g.
            // ".ui.AboutUsActivity", so stripping ".ui." leaves "AboutUsActivity".
            assertEquals(screens[i], next.getComponent().getShortClassName().replace(".ui.", ""));
            if (entries[i] == R.id.geneticSlideLayout || entries[i] == R.id.healthSlideLayout) {
                // The genetic entry must pass index 1 and the health entry index 2. The default of
                // 0 makes a missing extra fail instead of passing.
                assertEquals(entries[i] == R.id.geneticSlideLayout ? 1 : 2, next.getIntExtra("index", 0));
            }
        }
    }

    @Test
    public void avatarIsTheInitialWhenTheUserHasNoImage() {
        // This account has no stored image, so the avatar must fall back to a TextDrawable rather
        // than a loaded bitmap.
        GGCHomeActivity home = home("carol@example.com", "Carol#22");
        assertTrue(home.imgUserDpHomeScreen.getDrawable() instanceof TextDrawable);
    }

    @Test
    public void healthSubMenuTogglesWithItsArrow() {
        GGCHomeActivity home = home("ben@example.com", "Secret#1");
        // One click expands the sub-menu and a second collapses it. The arrow is identified by the
        // resource id its drawable was created from.
        click(home, R.id.healthReportSlideLayout);
        assertEquals(View.VISIBLE, home.healthExpandLayout.getVisibility());
        assertEquals(R.mipmap.arrow_up, shadowOf(home.imgArrow.getDrawable()).getCreatedFromResId());
        click(home, R.id.healthReportSlideLayout);
        assertEquals(View.GONE, home.healthExpandLayout.getVisibility());
        assertEquals(R.mipmap.arrow_down, shadowOf(home.imgArrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        GGCHomeActivity home = home("ben@example.com", "Secret#1");
        home.onBackPressed();
        // Lets the toast from the first press be posted before it is looked for.
        idle();
        assertFalse(home.isFinishing());
        assertTrue(toasts().contains("Please click BACK button again to exit"));
        // Moving 2100 ms ahead passes the two-second window, so the next press counts as a first
        // press again. Only the third press, made at once after it, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndLeadsToRegistration() {
        GGCHomeActivity home = home("ben@example.com", "Secret#1");
        click(home, R.id.logoutSlideLayout);
        // Logout first asks for confirmation; the positive button of the latest alert dialog
        // confirms it.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("RegistrationActivity", nextScreen(home));
        assertTrue(home.isFinishing());
        // All three stores are checked: the session flag, the user object in tinyDB and the
        // is_registered flag.
        assertFalse(new SessionManager(app()).isLoggedIn());
        assertNull(tinyDB().getObject("user", User.class));
        assertFalse(tinyDB().getBoolean("is_registered"));
        // A new launch of home after logout also goes to registration, so home checks the stored
        // state when it starts.
        assertEquals("RegistrationActivity", nextScreen(launch(GGCHomeActivity.class)));
    }
}
