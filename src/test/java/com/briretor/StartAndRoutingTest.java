package com.briretor;

import com.briretor.ui.GGCHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartAndRoutingTest extends AppTest {

    @Test
    public void freshInstallReachesRegistration() {
        GGCHomeActivity home = launch(GGCHomeActivity.class);
        assertEquals("RegistrationActivity", nextScreen(home));
    }
}
