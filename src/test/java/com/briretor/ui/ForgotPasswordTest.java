/*
 * Tests of the forgot-password screen. For a registered email, the server mails a new password
 * that replaces the old one. Blank, malformed or unknown emails keep the user on the screen with
 * an error or a toast.
 */
package com.briretor.ui;

import com.briretor.AppTest;
import com.briretor.R;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ForgotPasswordTest extends AppTest {

    @Test
    public void registeredEmailGetsANewPasswordThatLogsIn() throws Exception {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class);
        type(forgot, R.id.etForgotEmail, "ben@example.com");
        click(forgot, R.id.btnRequestForgotPw);
        waitForRequest();
        assertTrue(toasts().contains(app().getString(R.string.password_request_submitted_successfully)));
        assertEquals("LoginActivity", nextScreen(forgot));
        // The server writes mail to its log. The loop keeps the last match, so the newest mail
        // wins if the log holds earlier ones.
        Matcher mail = Pattern.compile("MAIL to ben@example.com: your new password is (\\S+)").matcher(serverLog());
        String password = null;
        while (mail.find()) {
            password = mail.group(1);
        }
        assertNotNull(password);

        // signIn pre-accepts the terms, so a working password would lead home. The old password
        // starts no screen.
        LoginActivity refused = signIn("ben@example.com", "Secret#1");
        assertTrue(toasts().contains("Invalid email or password."));
        assertNull(nextScreen(refused));
        assertEquals("GGCHomeActivity", nextScreen(signIn("ben@example.com", password)));
    }

    @Test
    public void unknownOrInvalidEmailStaysOnTheScreen() {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class);
        // Blank and malformed emails are rejected before any request, so no wait is needed. Only
        // the well-formed email reaches the server.
        click(forgot, R.id.btnRequestForgotPw);
        assertEquals("Please enter your email.", error(forgot, R.id.etForgotEmail).toString());
        type(forgot, R.id.etForgotEmail, "nobody");
        click(forgot, R.id.btnRequestForgotPw);
        assertEquals("Please enter a valid email.", error(forgot, R.id.etForgotEmail).toString());

        type(forgot, R.id.etForgotEmail, "nobody@example.com");
        click(forgot, R.id.btnRequestForgotPw);
        waitForRequest();
        assertTrue(toasts().contains("No registered email found."));
        assertNull(nextScreen(forgot));
    }
}
