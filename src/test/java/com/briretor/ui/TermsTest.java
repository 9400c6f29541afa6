package com.briretor.ui;

import com.briretor.AppTest;
import com.briretor.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TermsTest extends AppTest {

    @Test
    public void acceptingTheTermsRecordsItAndOpensHome() {
        TermsActivity terms = follow(logIn("anna@example.com", "AX7K2P"), TermsActivity.class);
        assertFalse(tinyDB().getBoolean("terms_visited"));
        click(terms, R.id.btnAcceptTerms);
        assertTrue(tinyDB().getBoolean("terms_visited"));
        assertEquals("GGCHomeActivity", nextScreen(terms));
        assertTrue(terms.isFinishing());
    }
}
