/*
 * Tests the health entry editor from both ways in: a new entry from the home tile, and an edit of
 * an existing entry reached through the health data list and its detail screen. Each test saves,
 * follows the editor to the health data screen on its health tab, and checks the list that the
 * server now returns.
 */
package com.briretor.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.adapter.FileEditAdapter;
import com.briretor.model.HealthReport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HealthEntryEditTest extends AppTest {

    /**
     * Each row of layoutHealthFields holds a value input and a unit input. As the saved values
     * show, row 0 is height and row 1 is weight.
     */
    private static EditText field(HealthReportDetailEditActivity edit, int row, int id) {
        return (EditText) ((LinearLayout) edit.findViewById(R.id.layoutHealthFields)).getChildAt(row).findViewById(id);
    }

    /**
     * Waits twice: first for the save request, then for the lists that the health data screen
     * loads.
     */
    private static HealthDataActivity save(HealthReportDetailEditActivity edit) {
        click(edit, R.id.btnSaveHealthReport);
        waitForRequest();
        HealthDataActivity data = follow(edit, HealthDataActivity.class);
        waitForRequest();
        assertTrue(data.btnHealthReport.isSelected());
        return data;
    }

    @Test
    public void newEntryFromTheHomeTileShowsUpInHealthData() {
        GGCHomeActivity home = follow(signIn("ben@example.com", "Secret#1"), GGCHomeActivity.class);
        click(home, R.id.homeHealthLayout);
        HealthReportDetailEditActivity edit = follow(home, HealthReportDetailEditActivity.class);
        // The editor builds 13 field rows.
        assertEquals(13, ((LinearLayout) edit.findViewById(R.id.layoutHealthFields)).getChildCount());
        field(edit, 1, R.id.etHealthValue).setText("79");
        field(edit, 1, R.id.etHealthUnit).setText("kg");

        HealthDataActivity data = save(edit);
        // The new entry is appended after the two already on the server.
        assertEquals(3, data.mHealthReportList.size());
        HealthReport added = data.mHealthReportList.get(2);
        assertEquals("79", added.getWeight());
        assertEquals("kg", added.getWeight_unit());
        assertEquals("patient", added.getCreated_by());
    }

    @Test
    public void editOfTheTappedEntryKeepsItsFilesAndSavesTheChange() {
        signIn("ben@example.com", "Secret#1");
        HealthDataActivity data = HealthDataTest.openHealthData(2);
        ((RecyclerView) data.findViewById(R.id.recycleHealthData)).getChildAt(0).performClick();
        HealthReportDetailActivity detail = follow(data, HealthReportDetailActivity.class);
        click(detail, R.id.btnEditHealthReport);
        HealthReportDetailEditActivity edit = follow(detail, HealthReportDetailEditActivity.class);

        assertEquals("180", field(edit, 0, R.id.etHealthValue).getText().toString());
        assertEquals("mmHg", field(edit, 2, R.id.etHealthUnit).getText().toString());
        RecyclerView files = (RecyclerView) edit.findViewById(R.id.recyclerFilesEdit);
        assertTrue(files.getAdapter() instanceof FileEditAdapter);
        assertEquals(2, files.getAdapter().getItemCount());

        field(edit, 0, R.id.etHealthValue).setText("181");
        data = save(edit);
        // The count stays at two, so the save updated the entry rather than adding one.
        assertEquals(2, data.mHealthReportList.size());
        HealthReport saved = data.mHealthReportList.get(0);
        assertEquals("181", saved.getHeight());
        // Values not touched in the editor, such as the second blood pressure figure and both
        // files, survive the save.
        assertEquals("84", saved.getBlood_pressure_2());
        assertEquals(2, saved.getFiles().size());
    }
}
