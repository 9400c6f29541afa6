package com.briretor.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.ui.PersonalInfoEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileEditPagesTest extends AppTest {

    private static <T> T page(PersonalInfoEditActivity edit, Class<T> type) {
        for (Object fragment : edit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static PersonalInfoEditActivity openAsCarol() {
        signIn("carol@example.com", "Carol#22");
        return launch(PersonalInfoEditActivity.class);
    }

    @Test
    public void yesNoAnswersSelectOnlyTheirExactEntry() {
        ProfileEdit2Fragment page = page(openAsCarol(), ProfileEdit2Fragment.class);
        assertEquals(0, page.spinnerTwin.getSelectedItemPosition());
        page.setSpinnerValue(page.spinnerTwin, "No");
        assertEquals(2, page.spinnerTwin.getSelectedItemPosition());
        page.setSpinnerValue(page.spinnerTwin, "yes");
        assertEquals(2, page.spinnerTwin.getSelectedItemPosition());
        page.setSpinnerValue(page.spinnerTwin, "");
        assertEquals(0, page.spinnerTwin.getSelectedItemPosition());
    }

    @Test
    public void lifestyleAnswersRevealTheirFollowUpFields() {
        ProfileEdit3Fragment page = page(openAsCarol(), ProfileEdit3Fragment.class);
        assertEquals(View.GONE, page.smokeFrequencyLayout.getVisibility());
        page.spinnerSmoke.setSelection(1);
        settle();
        assertEquals(View.VISIBLE, page.smokeFrequencyLayout.getVisibility());
        page.spinnerSmokeFrequency.setSelection(1);
        settle();
        assertEquals(View.VISIBLE, page.cigarCountLayout.getVisibility());
        page.spinnerSmoke.setSelection(2);
        settle();
        assertEquals(View.GONE, page.smokeFrequencyLayout.getVisibility());
        assertEquals("0", page.etCigarCount.getText().toString());

        page.spinnerExercise.setSelection(1);
        settle();
        assertEquals(View.VISIBLE, page.exerciseDurationLayout.getVisibility());
        page.spinnerMinDay.setSelection(2);
        settle();
        assertEquals(View.VISIBLE, page.exerciseCountLayout.getVisibility());
        assertEquals("How many days?", page.etExerciseCount.getHint().toString());

        page.spinnerAlcohol.setSelection(1);
        settle();
        assertEquals(View.VISIBLE, page.alcoholeQuantityLayout.getVisibility());
    }

    @Test
    public void genderDialogStartsFromTheFieldAndWantsAChoice() {
        ProfileEdit1Fragment page = page(openAsCarol(), ProfileEdit1Fragment.class);
        page.etGenderEditProfile.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView male = (ImageView) dialog.findViewById(R.id.imgMale);
        ImageView female = (ImageView) dialog.findViewById(R.id.imgFemale);
        assertTrue(female.isSelected());
        male.performClick();
        assertTrue(male.isSelected());
        assertFalse(female.isSelected());
        dialog.findViewById(R.id.btnPasswordSubmit).performClick();
        assertEquals("Male", page.etGenderEditProfile.getText().toString());
        assertFalse(dialog.isShowing());

        page.etGenderEditProfile.setText("male");
        idle();
        page.etGenderEditProfile.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.imgMale).isSelected());
        dialog.findViewById(R.id.btnPasswordSubmit).performClick();
        assertEquals("Please Select your gender.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
