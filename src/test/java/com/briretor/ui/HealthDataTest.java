/*
 * Tests of the health data screen and its report list adapter. The screen opens on the tab named
 * by the "index" extra and loads both lists for the stored user. Clicking a tab button swaps the
 * RecyclerView's adapter and marks that button selected. The adapter test binds rows outside any
 * activity to check how each entry's label and time come out.
 */
package com.briretor.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.adapter.GeneticReportAdapter;
import com.briretor.adapter.HealthReportAdapter;
import com.briretor.model.FileModel;
import com.briretor.model.HealthReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HealthDataTest extends AppTest {

    /**
     * Package-visible so the edit tests can reuse it. Index 1 opens genetic reports, as checked
     * below, and the edit tests pass 2 for health reports.
     */
    static HealthDataActivity openHealthData(int tab) {
        HealthDataActivity data = launch(HealthDataActivity.class, new Intent(app(), HealthDataActivity.class).putExtra("index", tab));
        // Returns only after the list requests have finished.
        waitForRequest();
        return data;
    }

    @Test
    public void bothListsLoadForTheStoredUserAndTabsSwitchThem() {
        signIn("ben@example.com", "Secret#1");
        HealthDataActivity data = openHealthData(1);
        RecyclerView list = (RecyclerView) data.findViewById(R.id.recycleHealthData);
        assertTrue(list.getAdapter() instanceof GeneticReportAdapter);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Whole Exome Screen", ((TextView) list.getChildAt(0).findViewById(R.id.text1)).getText().toString());
        assertTrue(data.btnGeneticReport.isSelected());

        click(data, R.id.btnHealthReport);
        assertTrue(list.getAdapter() instanceof HealthReportAdapter);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(data.btnHealthReport.isSelected());
        assertFalse(data.btnGeneticReport.isSelected());

        click(data, R.id.btnGeneticReport);
        assertTrue(list.getAdapter() instanceof GeneticReportAdapter);
    }

    private static HealthReport entry(String createdBy, FileModel... files) {
        HealthReport report = new HealthReport();
        report.setCreated_by(createdBy);
        // 12:30 on a 24-hour clock, so the shown time has to read 12:30:00 and end in PM.
        report.setCreated_date("2026-12-01 12:30:00");
        report.setFiles(new ArrayList<>(Arrays.asList(files)));
        return report;
    }

    @Test
    public void entryLabelsFollowTheCreatorAndTheFiles() {
        // The label follows the creator, with case ignored for patient, and whether files exist. A
        // doctor's entry gives medical records, a patient's without files gives notes, and one
        // with a file gives an uploaded report.
        List<HealthReport> entries = Arrays.asList(entry("Doctor"), entry("patient"), entry("Patient", new FileModel()));
        HealthReportAdapter adapter = new HealthReportAdapter(app(), entries);
        FrameLayout parent = new FrameLayout(app());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            // A new holder for each position, since the adapter is driven without a RecyclerView.
            HealthReportAdapter.MyViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            labels.add(holder.txt1.getText().toString());
            String time = holder.textTime.getText().toString();
            assertTrue(time, time.contains("12:30:00") && time.endsWith("PM"));
        }
        assertEquals(Arrays.asList("Medical records", "My notes", "Your uploaded report"), labels);
        // Binding leaves an entry with no files with an empty list.
        assertEquals(Collections.emptyList(), entries.get(0).getFiles());
    }
}
