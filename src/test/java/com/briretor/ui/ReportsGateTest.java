/*
 * Tests the password dialog that guards the reports area, reached from both the home button and
 * the drawer entry. A blank password gets a field error. A wrong one is checked by the server,
 * after which the field is cleared and the dialog stays up. The right one closes the dialog and
 * opens HealthDataActivity on the genetic tab, index 1. The drawer entry shows the same dialog,
 * and cancel dismisses it.
 */
package com.briretor.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.briretor.AppTest;
import com.briretor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportsGateTest extends AppTest {

    @Test
    public void passwordDialogOpensHealthDataOnTheGeneticTab() {
        GGCHomeActivity home = follow(signIn("ben@example.com", "Secret#1"), GGCHomeActivity.class);
        click(home, R.id.homeReportLayout);
        // The latest dialog is the gate just shown by the click.
        Dialog gate = ShadowDialog.getLatestDialog();
        EditText password = (EditText) gate.findViewById(R.id.etRepassword);
        assertTrue(hidesText(password));

        gate.findViewById(R.id.btnPasswordSubmit).performClick();
        assertEquals("Please enter your password.", password.getError().toString());

        password.setText("Wrong#0");
        gate.findViewById(R.id.btnPasswordSubmit).performClick();
        // The wrong password is checked by the server, so the test waits for that request before
        // looking at the dialog.
        waitForRequest();
        assertTrue(gate.isShowing());
        assertEquals("", password.getText().toString());
        assertEquals("Your Password does not match, Try again.", password.getError().toString());
        // A failed check must not start any screen.
        assertNull(nextScreen(home));

        password.setText("Secret#1");
        gate.findViewById(R.id.btnPasswordSubmit).performClick();
        waitForRequest();
        assertFalse(gate.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HealthDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("index", 0));
    }

    @Test
    public void drawerReportsEntryAsksForThePasswordToo() {
        GGCHomeActivity home = follow(signIn("ben@example.com", "Secret#1"), GGCHomeActivity.class);
        click(home, R.id.reportsSlideLayout);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        // Cancel only dismisses the gate and starts no screen.
        gate.findViewById(R.id.btnPasswordCancel).performClick();
        assertFalse(gate.isShowing());
    }
}
