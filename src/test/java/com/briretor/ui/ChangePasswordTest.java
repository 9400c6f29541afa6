/*
 * Robolectric tests of the change-password screen in its two modes. First-time mode is opened by
 * home straight after login and takes the code that logged in. Normal mode is opened from the
 * drawer and checks the current password. Each test logs in through the real login screen against
 * the test server, then follows the started intents one screen at a time. The static
 * ChangePasswordActivity.isFirstTime picks the mode, so a test that launches the screen directly
 * sets it first.
 */
package com.briretor.ui;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChangePasswordTest extends AppTest {

    /**
     * Fills all three fields, then submits. Validation errors are already shown when click returns
     * after idling. A form that passes starts a request, and the caller must wait for it.
     */
    private static void submit(ChangePasswordActivity screen, String old, String password, String confirm) {
        type(screen, R.id.etOldPassword, old);
        type(screen, R.id.etNewPassword, password);
        type(screen, R.id.etConfirmPassword, confirm);
        click(screen, R.id.btnSubmitChangePw);
    }

    @Test
    public void firstTimeModeSetsThePasswordWithTheUniqueCode() {
        // signIn marks the terms as accepted, so login leads home. Home then starts the password
        // screen for this account without any tap.
        GGCHomeActivity home = follow(signIn("anna@example.com", "AX7K2P"), GGCHomeActivity.class);
        ChangePasswordActivity screen = follow(home, ChangePasswordActivity.class);
        assertEquals(app().getString(R.string.set_password), text(screen, R.id.txtTitleCangePassword));
        assertEquals("anna@example.com", text(screen, R.id.txtUserEmailChangePassword));

        submit(screen, "AX7K2P", "NewPass#9", "NewPass#9");
        waitForRequest();
        // After the change, the stored user's first_time is 1.
        assertEquals(1, ((User) tinyDB().getObject("user", User.class)).getFirst_time().intValue());
        assertEquals("GGCHomeActivity", nextScreen(screen));

        // The code that logged in first is refused now, and only the new password opens home.
        logIn("anna@example.com", "AX7K2P");
        assertTrue(toasts().contains("Invalid email or password."));
        assertEquals("GGCHomeActivity", nextScreen(logIn("anna@example.com", "NewPass#9")));
    }

    @Test
    public void normalModeFromTheDrawerChecksTheCurrentPassword() {
        GGCHomeActivity home = follow(signIn("ben@example.com", "Secret#1"), GGCHomeActivity.class);
        click(home, R.id.changePSlideLayout);
        ChangePasswordActivity screen = follow(home, ChangePasswordActivity.class);
        // Opening from the drawer leaves the static flag false, which gives the change-password
        // title and the current-password checks.
        assertFalse(ChangePasswordActivity.isFirstTime);
        assertEquals(app().getString(R.string.change_password), text(screen, R.id.txtTitleCangePassword));

        submit(screen, "Wrong#1", "Other#2", "Other#2");
        waitForRequest();
        assertTrue(toasts().contains("Your current password is wrong."));
        // A wrong current password only shows a toast, and the screen stays open for another try.
        assertFalse(screen.isFinishing());

        submit(screen, "Secret#1", "Other#2", "Other#2");
        waitForRequest();
        assertTrue(screen.isFinishing());
        // In normal mode success just finishes the screen and starts no new one.
        assertNull(nextScreen(screen));
        assertEquals("GGCHomeActivity", nextScreen(logIn("ben@example.com", "Other#2")));
    }

    @Test
    public void eachFieldIsValidatedInTurn() {
        signIn("ben@example.com", "Secret#1");
        // Dialogs shown so far, login included, are counted so that the last assertion proves no
        // submit below started a request.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Set before launch so that the new screen opens in first-time mode.
        ChangePasswordActivity.isFirstTime = true;
        ChangePasswordActivity screen = launch(ChangePasswordActivity.class);
        for (int field : new int[]{R.id.etOldPassword, R.id.etNewPassword, R.id.etConfirmPassword}) {
            assertTrue(hidesText(screen.findViewById(field)));
        }
        // In first-time mode a blank first field gets the code message rather than the
        // current-password one.
        submit(screen, "", "a", "a");
        assertEquals(app().getString(R.string.blank_patient_code_validation), error(screen, R.id.etOldPassword).toString());

        ChangePasswordActivity.isFirstTime = false;
        screen = launch(ChangePasswordActivity.class);
        submit(screen, "", "a", "a");
        assertEquals(app().getString(R.string.blank_current_password_validation), error(screen, R.id.etOldPassword).toString());
        // Each submit fills every field checked earlier, so only the next check fails. This shows
        // the order: old, new, confirm, then match.
        submit(screen, "old", "", "a");
        assertEquals(app().getString(R.string.blank_new_password_validation), error(screen, R.id.etNewPassword).toString());
        submit(screen, "old", "a", "");
        assertEquals(app().getString(R.string.confirm_password_validation), error(screen, R.id.etConfirmPassword).toString());
        submit(screen, "old", "a", "b");
        assertEquals(app().getString(R.string.password_mismatch_message), error(screen, R.id.etConfirmPassword).toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
