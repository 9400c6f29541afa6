package com.briretor.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.adapter.SessionManager;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndRoutingTest extends AppTest {

    @Test
    public void freshInstallReachesRegistration() {
        GGCHomeActivity home = launch(GGCHomeActivity.class);
        assertEquals("RegistrationActivity", nextScreen(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void sessionStateChoosesTheScreen() throws Exception {
        tinyDB().putBoolean("is_registered", true);
        assertEquals("LoginActivity", nextScreen(launch(GGCHomeActivity.class)));

        JSONObject user = new JSONObject("{\"id\":1,\"user_first_name\":\"Anna\",\"image\":\"\",\"first_time\":0}");
        new SessionManager(app()).createLoginSession("anna@example.com", user);
        assertEquals("TermsActivity", nextScreen(launch(GGCHomeActivity.class)));

        tinyDB().putBoolean("terms_visited", true);
        ChangePasswordActivity.isFirstTime = false;
        assertEquals("ChangePasswordActivity", nextScreen(launch(GGCHomeActivity.class)));
        assertTrue(ChangePasswordActivity.isFirstTime);

        new SessionManager(app()).createLoginSession("anna@example.com", user.put("first_time", 1));
        GGCHomeActivity home = launch(GGCHomeActivity.class);
        assertNull(nextScreen(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void offlineStartShowsNoConnectionUntilRetryFindsTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GGCHomeActivity home = launch(GGCHomeActivity.class);
        assertTrue(home.isFinishing());

        NoConnectionActivity offline = follow(home, NoConnectionActivity.class);
        click(offline, R.id.btnRetryNoConnection);
        assertNull(nextScreen(offline));
        assertTrue(toasts().contains(app().getString(R.string.internetNotAvailable)));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        idle();
        offline.findViewById(R.id.btnRetryNoConnection).performClick();
        assertEquals("GGCHomeActivity", nextScreen(offline));

        offline = launch(NoConnectionActivity.class);
        click(offline, R.id.btnCloseNoConnection);
        assertTrue(offline.isFinishing());
    }
}
