/*
 * Tests the registration form through fill, which launches a fresh screen, types the four fields,
 * presses register and returns the screen. A valid sign-up sets is_registered and moves to login.
 * The code is then read from the server's mail log line and used to sign in. Bad fields are
 * refused one at a time in form order, and an email already in use shows the server's message and
 * starts nothing.
 */
package com.briretor.ui;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.model.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegistrationTest extends AppTest {

    private static RegistrationActivity fill(String first, String last, String email, String phone) {
        // Every call launches a new activity, so each case starts with empty fields and no
        // leftover errors.
        RegistrationActivity registration = launch(RegistrationActivity.class);
        type(registration, R.id.etFirstNameRegistration, first);
        type(registration, R.id.etLastNameRegistration, last);
        type(registration, R.id.etEmailRegistration, email);
        type(registration, R.id.etPhoneRegistration, phone);
        click(registration, R.id.btnRegister);
        return registration;
    }

    @Test
    public void newUserRegistersAndLogsInWithTheMailedCode() throws Exception {
        RegistrationActivity registration = fill("Dora", "Quinn", "dora@example.com", "5550199");
        waitForRequest();
        assertTrue(tinyDB().getBoolean("is_registered"));
        assertEquals("LoginActivity", nextScreen(registration));

        // The log may hold several mails to this address. The loop keeps the last match, the
        // newest code, and code stays null if none matched.
        Matcher mail = Pattern.compile("MAIL to dora@example.com: your unique code is (\\w+)").matcher(serverLog());
        String code = null;
        while (mail.find()) {
            code = mail.group(1);
        }
        // The mailed code serves as the password, and this account goes straight to home after it.
        LoginActivity login = signIn("dora@example.com", code);
        assertEquals("GGCHomeActivity", nextScreen(login));
        User user = (User) tinyDB().getObject("user", User.class);
        assertEquals("Dora", user.getUser_first_name());
        assertEquals(0, user.getFirst_time().intValue());
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedOneAtATime() {
        // Each case leaves exactly one field bad, in the order first name, last name, email,
        // phone. A last name of a single space counts as blank, and "dora@" fails as malformed
        // rather than empty.
        RegistrationActivity registration = fill("", "Quinn", "dora@example.com", "5550199");
        assertEquals("Please enter your first name.", error(registration, R.id.etFirstNameRegistration).toString());
        registration = fill("Dora", " ", "dora@example.com", "5550199");
        assertEquals("Please enter your last name.", error(registration, R.id.etLastNameRegistration).toString());
        registration = fill("Dora", "Quinn", "", "5550199");
        assertEquals("Please enter your email.", error(registration, R.id.etEmailRegistration).toString());
        registration = fill("Dora", "Quinn", "dora@", "5550199");
        assertEquals("Please enter a valid email.", error(registration, R.id.etEmailRegistration).toString());
        registration = fill("Dora", "Quinn", "dora@example.com", "");
        assertEquals("Please enter your phone number.", error(registration, R.id.etPhoneRegistration).toString());
        assertNull(nextScreen(registration));
    }

    @Test
    public void aTakenEmailShowsTheServerMessage() {
        // The email belongs to an account that is already seeded, so the server rejects the
        // sign-up.
        RegistrationActivity registration = fill("Ann", "Other", "anna@example.com", "5550100");
        waitForRequest();
        assertTrue(toasts().contains("This email is already registered."));
        assertNull(nextScreen(registration));
    }
}
