/*
 * Covers the profile view and edit screens. Opening the view refreshes the stored user from the
 * server. Saving in the edit form validates, stores the fields in tinyDB and shows them back in
 * the view. A picked picture is uploaded, kept as a URL and then shown on both the edit screen and
 * home. storedUser reads the user object kept under "user", and openProfile waits for the view's
 * request so later assertions see server data.
 */
package com.briretor.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.model.User;
import com.briretor.ui.fragment.ProfileEdit3Fragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    private static User storedUser() {
        return (User) tinyDB().getObject("user", User.class);
    }

    /**
     * The view screen fetches the user when it launches; waiting here means the assertions run
     * against the refreshed data.
     */
    private static PersonalInfoViewActivity openProfile() {
        PersonalInfoViewActivity profile = launch(PersonalInfoViewActivity.class);
        waitForRequest();
        return profile;
    }

    @Test
    public void profileIsRefreshedFromTheServerIntoFourPages() {
        signIn("ben@example.com", "Secret#1");
        // Plants a stale first name, so the later check proves that the name came from the server
        // and not from the cached copy.
        User stale = storedUser();
        stale.setUser_first_name("Stale");
        tinyDB().putObject("user", stale);

        PersonalInfoViewActivity profile = openProfile();
        assertEquals("Ben", storedUser().getUser_first_name());
        assertEquals(4, profile.mViewPager.getAdapter().getCount());
        assertEquals("Ben", text(profile, R.id.txtFirstNameProfileView));
        assertEquals("1979/07/02", text(profile, R.id.txtDOBProfileView));
        assertEquals("Ohio", text(profile, R.id.txtStateProfileView));
        // Page 3 holds the lifestyle fields; idle lets its views be built before they are read.
        profile.mViewPager.setCurrentItem(3);
        idle();
        assertEquals("Daily", text(profile, R.id.txtSmokeFrequencyProfileView));
        assertEquals("5", text(profile, R.id.txtSmokeCountProfileView));
        assertEquals("", text(profile, R.id.txtCancer));

        // The edit menu item opens the edit screen and closes this one.
        shadowOf(profile).clickMenuItem(R.id.action_edit_profile);
        assertEquals("PersonalInfoEditActivity", nextScreen(profile));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void savedEditsAreStoredAndShownInTheProfile() {
        signIn("ben@example.com", "Secret#1");
        PersonalInfoEditActivity edit = launch(PersonalInfoEditActivity.class);
        assertEquals(3, edit.tabLayoutEditProfile.getTabCount());
        assertEquals("Ben", text(edit, R.id.etFirstNameEditProfile));
        assertEquals("1979/07/02", text(edit, R.id.etDOBEditProfile));
        assertEquals("Ohio", text(edit, R.id.etUserState));

        // Counts the dialogs shown so far, so the failed save can be shown to open none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // A first name of a single space counts as blank. The save is made from page 2, and the
        // screen must jump back to page 0 where the error is.
        type(edit, R.id.etFirstNameEditProfile, " ");
        edit.viewPagerEditProfile.setCurrentItem(2);
        click(edit, R.id.btnSaveEditProfile);
        assertEquals(app().getString(R.string.blank_first_name_validation), error(edit, R.id.etFirstNameEditProfile).toString());
        assertEquals(0, edit.viewPagerEditProfile.getCurrentItem());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        type(edit, R.id.etFirstNameEditProfile, "Benjamin");
        type(edit, R.id.etUserCity, "Columbus");
        ((Spinner) edit.findViewById(R.id.spinnerTwin)).setSelection(1);
        // The lifestyle page gets a new view, as a fragment detached and attached again does.
        ProfileEdit3Fragment lifestyle = (ProfileEdit3Fragment) edit.getSupportFragmentManager().getFragments().get(2);
        // commitNow runs each transaction at once, so the fragment's view is rebuilt before settle
        // and the save click.
        edit.getSupportFragmentManager().beginTransaction().detach(lifestyle).commitNow();
        edit.getSupportFragmentManager().beginTransaction().attach(lifestyle).commitNow();
        settle();
        click(edit, R.id.btnSaveEditProfile);
        waitForRequest();

        // The saved user holds the edited fields plus the untouched ones carried over. Spinner
        // position 1 is stored as "Yes", and the date shown as 1979/07/02 is stored as 1979-07-02.
        User saved = storedUser();
        assertEquals("Benjamin", saved.getUser_first_name());
        assertEquals("Columbus", saved.getUser_city());
        assertEquals("Yes", saved.getTwin());
        assertEquals("1979-07-02", saved.getUser_dob());
        assertEquals("Ohio", saved.getUser_state());
        assertEquals("Minutes", saved.getExercise_ans());
        assertEquals("Daily", saved.getSmoking_rd());
        assertEquals("5", saved.getSmoking_count());
        assertEquals("Rarely", saved.getUser_alcohol());

        // Saving leads to the view screen, which fetches again, so the edits must survive a round
        // trip through the server.
        PersonalInfoViewActivity profile = follow(edit, PersonalInfoViewActivity.class);
        waitForRequest();
        assertEquals("Benjamin", text(profile, R.id.txtFirstNameProfileView));
        assertEquals("Columbus", text(profile, R.id.txtCityProfileView));
    }

    /**
     * Returns -1 until the image view holds a decoded bitmap, so the waits below keep polling
     * until a bitmap 20 pixels wide is shown.
     */
    private static int bitmapWidth(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    @Test
    public void pickedPictureIsSentStoredAndShownHereAndAtHome() throws Exception {
        signIn("ben@example.com", "Secret#1");
        PersonalInfoEditActivity edit = launch(PersonalInfoEditActivity.class);
        // Tapping the picture starts a content picker for a result. The test answers it with a
        // 20x10 PNG written to a temp file.
        click(edit, R.id.imgUploadProfilePicEdit);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File picture = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForRequest();

        String image = storedUser().getImage();
        // The stored URL names localhost. It is refetched through the host in the briretor.host
        // system property, and the bytes must equal the file that was picked.
        assertTrue(image, image.startsWith("https://localhost/service/uploads/profile/user2_"));
        try (InputStream in = new URL(image.replace("localhost", System.getProperty("briretor.host"))).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        waitFor(() -> bitmapWidth(edit.imgProfileImageEditProfile) == 20);

        // Marks the terms as visited in tinyDB before launching home directly, then expects the
        // same picture, width 20, as the home avatar.
        tinyDB().putBoolean("terms_visited", true);
        GGCHomeActivity home = launch(GGCHomeActivity.class);
        waitFor(() -> bitmapWidth(home.imgUserDpHomeScreen) == 20);
    }
}
