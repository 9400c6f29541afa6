/*
 * Drives the login screen and checks where each outcome leads and what it leaves in
 * SessionManager, tinyDB and the local database. A new account goes to terms, an account with
 * terms already accepted goes home, and a refused login stores nothing. The form checks email and
 * then password before anything is sent.
 */
package com.briretor.ui;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.adapter.SessionManager;
import com.briretor.db.DatabaseHandler;
import com.briretor.model.User;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void loginStoresTheSessionAndOpensTerms() {
        LoginActivity login = logIn("anna@example.com", "AX7K2P");
        assertEquals("TermsActivity", nextScreen(login));
        assertTrue(login.isFinishing());
        assertTrue(new SessionManager(app()).isLoggedIn());
        assertTrue(tinyDB().getBoolean("is_registered"));
        assertEquals("anna@example.com", tinyDB().getString("email"));
        User user = (User) tinyDB().getObject("user", User.class);
        assertEquals("Anna", user.getUser_first_name());
        // A first login still leaves first_time at 0 in the stored user.
        assertEquals(0, user.getFirst_time().intValue());
        // The email is also written to row 1 of the local database.
        assertEquals("anna@example.com", new DatabaseHandler(app()).getEmail(1));
    }

    @Test
    public void loginWithTermsAcceptedOpensHome() {
        LoginActivity login = signIn("ben@example.com", "Secret#1");
        assertEquals("GGCHomeActivity", nextScreen(login));
    }

    @Test
    public void serverRefusalIsShownAndNothingIsStored() {
        // The server refuses this code, so its message appears as a toast and no screen is
        // started.
        LoginActivity login = logIn("anna@example.com", "WRONG1");

        assertTrue(toasts().contains("Invalid email or password."));
        assertNull(nextScreen(login));
        assertFalse(login.isFinishing());
        assertFalse(new SessionManager(app()).isLoggedIn());
        assertNull(tinyDB().getObject("user", User.class));
    }

    @Test
    public void eachFieldIsValidatedInTurnBeforeAnyRequest() {
        LoginActivity login = launch(LoginActivity.class);
        // The password field must mask what is typed.
        assertTrue(hidesText(login.findViewById(R.id.etPasswordLogin)));
        click(login, R.id.btnLogin);
        assertEquals("Please enter your email.", error(login, R.id.etUserNameLogin).toString());

        type(login, R.id.etUserNameLogin, "anna.example.com");
        click(login, R.id.btnLogin);
        assertEquals("Please enter a valid email.", error(login, R.id.etUserNameLogin).toString());

        type(login, R.id.etUserNameLogin, "anna@example.com");
        click(login, R.id.btnLogin);
        // Once the email is valid its error clears and the password error takes over, so only one
        // field is flagged at a time.
        assertNull(error(login, R.id.etUserNameLogin));
        assertEquals("Please enter your password.", error(login, R.id.etPasswordLogin).toString());
        // No dialog of any kind has been shown, which stands for no request having started.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void registerAndForgotLinksOpenTheirScreens() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.txtForgotPWLogin);
        assertEquals("ForgotPasswordActivity", nextScreen(login));
        // Each link is checked from a fresh launch, so each nextScreen reads only the intent that
        // its own click started.
        login = launch(LoginActivity.class);
        click(login, R.id.txtRegistrationLogin);
        assertEquals("RegistrationActivity", nextScreen(login));
    }
}
