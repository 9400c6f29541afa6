/*
 * Runs the inquiry screen end to end: an empty query gets a field error, a filled one is posted to
 * the server, and the screen swaps its send layout for its sent layout. The continue button then
 * closes it.
 */
package com.briretor.ui;

import android.view.View;

import com.briretor.AppTest;
import com.briretor.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InquiryTest extends AppTest {

    @Test
    public void sentInquiryReachesTheServerAndContinueCloses() throws Exception {
        signIn("ben@example.com", "Secret#1");
        InquiryActivity inquiry = launch(InquiryActivity.class);
        click(inquiry, R.id.btnSendInquiry);
        assertEquals("Please enter your query.", error(inquiry, R.id.edtQuery).toString());

        type(inquiry, R.id.edtQuery, "Can I see my report with my doctor?");
        click(inquiry, R.id.btnSendInquiry);
        waitForRequest();
        assertEquals(View.VISIBLE, inquiry.relativeParentSentLayout.getVisibility());
        assertEquals(View.GONE, inquiry.relativeParentSendLayout.getVisibility());
        // Pins the exact JSON body the server logged, with user_email taken from the signed-in
        // account.
        assertTrue(serverLog().contains("INQUIRY {\"user_email\":\"ben@example.com\",\"comment\":\"Can I see my report with my doctor?\"}"));

        click(inquiry, R.id.btnContinueInquiry);
        assertTrue(inquiry.isFinishing());
    }
}
