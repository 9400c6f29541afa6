/*
 * Robolectric tests of the drug risk screen. Opening it loads a drug list from the server, and
 * choosing a suggestion fetches that drug's risk. The tests reach the activity's views directly
 * and pick a drug by calling the autocomplete's item listener. They read the risk icon back
 * through the resource id its drawable was made from. Texts checked here come from the server's
 * data, which is reloaded before each test.
 */
package com.briretor.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.briretor.AppTest;
import com.briretor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckRiskTest extends AppTest {

    private static CheckRiskActivity open() {
        signIn("ben@example.com", "Secret#1");
        CheckRiskActivity risk = launch(CheckRiskActivity.class);
        // Waits for the drug-list request that opening the screen starts.
        waitForRequest();
        return risk;
    }

    private static void pick(CheckRiskActivity risk, String drug) {
        risk.autoCompleteTextViewCheckRisk.setText(drug);
        // Calls the item listener as a tap would, with null views and position 0, after the drug
        // name has been put in the field.
        risk.autoCompleteTextViewCheckRisk.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitForRequest();
    }

    private static int icon(CheckRiskActivity risk) {
        // Robolectric records which drawable resource built the image, so risk levels are compared
        // by resource id.
        return shadowOf(risk.imgRiskStatusCheckRisk.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickedDrugShowsItsRiskFromTheServer() {
        CheckRiskActivity risk = open();
        // The server's data holds five drugs.
        assertEquals(5, risk.druglist.size());
        pick(risk, "Warfarin");
        assertEquals(View.VISIBLE, risk.drugLayoutCheckRisk.getVisibility());
        assertEquals("Warfarin", risk.txtSelected.getText().toString());
        assertEquals(R.drawable.ic_risk_high, icon(risk));
        assertEquals("High risk: a lower dose is usually needed.", risk.txtMessageCheckRisk.getText().toString());
        assertEquals("VKORC1 and CYP2C9 variants raise sensitivity.", risk.txtReasonCheckRisk.getText().toString());
    }

    @Test
    public void eachRiskStatusHasItsIconAndAnUnknownDrugHasNoData() {
        CheckRiskActivity risk = open();
        pick(risk, "Aspirin");
        assertEquals(R.drawable.ic_risk_no, icon(risk));
        pick(risk, "Codeine");
        assertEquals(R.drawable.ic_risk_mid, icon(risk));
        pick(risk, "Clopidogrel");
        assertEquals(R.drawable.ic_risk_high, icon(risk));
        // A drug with no data gets the middle icon together with the no-data message.
        pick(risk, "Metformin");
        assertEquals(R.drawable.ic_risk_mid, icon(risk));
        assertEquals("Sorry,  no data found.", risk.txtMessageCheckRisk.getText().toString());
    }

    @Test
    public void onlyANameNoDrugStartsWithOffersTheRequest() {
        CheckRiskActivity risk = open();
        // Text that begins some drug name, case ignored, hides the request button. Text that
        // begins none shows the button and a message naming what was typed.
        risk.autoCompleteTextViewCheckRisk.setText("asp");
        assertEquals(View.GONE, risk.btnRequestToAddDrug.getVisibility());
        risk.autoCompleteTextViewCheckRisk.setText("Aspx");
        assertEquals(View.VISIBLE, risk.btnRequestToAddDrug.getVisibility());
        assertEquals("Sorry, no information is available on Aspx currently.", risk.txtNoDrugCheckRisk.getText().toString());
        risk.autoCompleteTextViewCheckRisk.setText("WAR");
        assertEquals(View.GONE, risk.txtNoDrugCheckRisk.getVisibility());
    }

    @Test
    public void requestForAnUnknownDrugReachesTheServer() throws Exception {
        CheckRiskActivity risk = open();
        risk.autoCompleteTextViewCheckRisk.setText("Metformin");
        click(risk, R.id.btnRequestToAddDrug);
        // The thanks dialog follows the progress dialog, so the wait ends once the latest dialog
        // carries the message view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtCustomAlertMessage) != null);

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) thanks.findViewById(R.id.txtCustomAlertMessage)).getText().toString().startsWith("Thank you for your request."));
        // The field is cleared once the request succeeds.
        assertEquals("", risk.autoCompleteTextViewCheckRisk.getText().toString());
        // The server logs the request body, showing that the stored user's email and the typed
        // name were sent.
        assertTrue(serverLog().contains("DRUG REQUEST {\"user_email\":\"ben@example.com\",\"tablet_name\":\"Metformin\"}"));
        // The dialog's default OK listener dismisses it.
        thanks.findViewById(R.id.btnCustomAlertOK).performClick();
        assertTrue(!thanks.isShowing());
    }
}
