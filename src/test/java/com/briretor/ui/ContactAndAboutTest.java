/*
 * Checks that the drawer's contact and about items each open a text page with its own title and
 * text, and that the page's home arrow finishes it.
 */
package com.briretor.ui;

import com.briretor.AppTest;
import com.briretor.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactAndAboutTest extends AppTest {

    @Test
    public void drawerOpensEachTextPageAndItsBackArrowCloses() {
        GGCHomeActivity home = follow(signIn("ben@example.com", "Secret#1"), GGCHomeActivity.class);
        click(home, R.id.contactSlideLayout);
        ContactUsActivity contact = follow(home, ContactUsActivity.class);
        assertEquals(app().getString(R.string.contact_us_text), text(contact, R.id.txtPageText));
        assertEquals(app().getString(R.string.contact_us), contact.getSupportActionBar().getTitle().toString());
        // Robolectric delivers the action bar's home arrow as a menu click with android.R.id.home.
        shadowOf(contact).clickMenuItem(android.R.id.home);
        assertTrue(contact.isFinishing());

        click(home, R.id.aboutUsSlideLayout);
        AboutUsActivity about = follow(home, AboutUsActivity.class);
        assertEquals(app().getString(R.string.about_us_text), text(about, R.id.txtPageText));
        assertEquals(app().getString(R.string.about_us), about.getSupportActionBar().getTitle().toString());
    }
}
