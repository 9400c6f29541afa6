/*
 * Tests the genetic and health report detail screens and the file adapter. Queued downloads are
 * read from Robolectric's shadow DownloadManager. grantStorage gives write access before each test
 * so the screens can queue files, and one test denies it instead. Some tests reach a detail screen
 * by clicking a row in HealthDataActivity, opened through HealthDataTest.openHealthData on tab 1
 * for genetic or tab 2 for health. Others build report models directly and pass them as intent
 * extras.
 */
package com.briretor.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.briretor.AppTest;
import com.briretor.R;
import com.briretor.adapter.FileAdapter;
import com.briretor.model.FileModel;
import com.briretor.model.GeneticReport;
import com.briretor.model.HealthReport;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportDetailTest extends AppTest {

    /**
     * Runs before every test; the denial test overrides it for its own screens.
     */
    @Before
    public void grantStorage() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * index is the position in queue order, starting at 0.
     */
    private static String queuedUri(int index) {
        return shadowOf(downloads().getRequest(index)).getUri().toString();
    }

    private static RecyclerView list(HealthDataActivity data) {
        return (RecyclerView) data.findViewById(R.id.recycleHealthData);
    }

    @Test
    public void geneticReportShowsItsFieldsAndQueuesItsFile() throws Exception {
        signIn("ben@example.com", "Secret#1");
        // On the genetic tab the first row has an uploaded file, while the second row, used in the
        // next test, has none.
        HealthDataActivity data = HealthDataTest.openHealthData(1);
        list(data).getChildAt(0).performClick();
        GeneticReportDetailActivity detail = follow(data, GeneticReportDetailActivity.class);
        assertEquals("Whole Exome Screen", text(detail, R.id.txtTitleReport));
        assertEquals("2026-11-10", text(detail, R.id.txtDate));
        assertEquals("Dr. Lee", text(detail, R.id.txtDoctor));
        assertEquals("Reduced CYP2C19 function", text(detail, R.id.txtFinding3));

        click(detail, R.id.btnDOwnloadReport);
        // Exactly one request is queued, pointing at the reports upload path on the host from
        // briretor.host.
        assertEquals(1, downloads().getRequestCount());
        String uri = queuedUri(0);
        assertEquals("https://" + System.getProperty("briretor.host") + "/service/uploads/reports/ben_exome.pdf", uri);
        assertEquals("Your download has been added to the queue", ShadowToast.getTextOfLatestToast());
        // Fetches the queued URL for real and checks it starts with the PDF header "%PDF".
        try (InputStream in = new URL(uri).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").startsWith("%PDF"));
        }
    }

    @Test
    public void geneticReportWithoutUploadSaysSo() {
        signIn("ben@example.com", "Secret#1");
        HealthDataActivity data = HealthDataTest.openHealthData(1);
        list(data).getChildAt(1).performClick();
        GeneticReportDetailActivity detail = follow(data, GeneticReportDetailActivity.class);
        click(detail, R.id.btnDOwnloadReport);
        assertEquals("Sorry, no report found", ShadowToast.getTextOfLatestToast());
        // A report with no upload gives a toast and queues nothing.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void healthReportShowsValuesAndFilesAndOpensTheEditor() {
        signIn("ben@example.com", "Secret#1");
        HealthDataActivity data = HealthDataTest.openHealthData(2);
        list(data).getChildAt(0).performClick();
        HealthReportDetailActivity detail = follow(data, HealthReportDetailActivity.class);
        // The created date is rendered as a month-name date. Height and blood pressure are each
        // split into a value and a unit, and the two pressure parts are joined with "/".
        assertEquals("Nov 12, 2026", text(detail, R.id.txtTime));
        assertEquals("180", text(detail, R.id.txtHeightValue));
        assertEquals("cm", text(detail, R.id.txtHeightUnit));
        assertEquals("128/84", text(detail, R.id.txtBPValue));
        assertEquals("mmHg", text(detail, R.id.txtBPUnit));

        RecyclerView files = (RecyclerView) detail.findViewById(R.id.recycler_view_file);
        assertEquals(2, files.getAdapter().getItemCount());
        // Clicking the second file queues site_url_health plus that file's name as request 0.
        files.getChildAt(1).performClick();
        assertEquals(HealthDataActivity.site_url_health + "lab_results.pdf", queuedUri(0));
        assertTrue(HealthDataActivity.site_url_health.startsWith("https://" + System.getProperty("briretor.host") + "/"));

        click(detail, R.id.btnEditHealthReport);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(HealthReportDetailEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit button passes the same report under "health_report" (id 1) and finishes the
        // detail screen.
        assertEquals(1, ((HealthReport) edit.getSerializableExtra("health_report")).getId().intValue());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aStorageDenialIsNotAskedAgainAtOnce() {
        // With storage denied, both detail screens request it on launch with request code 16.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GeneticReport report = new GeneticReport();
        report.setCreated_date("2026-12-01 10:00:00");
        report.setUpload("ben_exome.pdf");
        HealthReport entry = new HealthReport();
        entry.setCreated_date("2026-12-01 10:00:00");
        entry.setFiles(new ArrayList<FileModel>());
        Activity[] screens = {
                launch(GeneticReportDetailActivity.class, new Intent(app(), GeneticReportDetailActivity.class).putExtra("report", report)),
                launch(HealthReportDetailActivity.class, new Intent(app(), HealthReportDetailActivity.class).putExtra("health_report", entry))};
        for (Activity screen : screens) {
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            assertEquals(16, asked.requestCode);
            screen.onRequestPermissionsResult(16, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            idle();
            assertEquals("Please grant your permission to access External Storage", ShadowToast.getTextOfLatestToast());
            // After the denial shows its toast, the last request must still be the same object, so
            // the denial does not re-ask at once.
            assertSame(asked, shadowOf(screen).getLastRequestedPermission());
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(screens[0]).getLastRequestedPermission();
        click(screens[0], R.id.btnDOwnloadReport);
        // A later download click asks again with a new request, yet still queues nothing while
        // access is missing.
        assertNotSame(asked, shadowOf(screens[0]).getLastRequestedPermission());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void bloodPressureShowsOnlyWhenBothPartsAreSet() {
        HealthReport report = new HealthReport();
        report.setCreated_date("2026-12-01 10:00:00");
        report.setBlood_pressure("120");
        // The second part is the literal string "null", which must count as unset, so the blood
        // pressure value stays empty.
        report.setBlood_pressure_2("null");
        report.setFiles(new ArrayList<FileModel>());
        HealthReportDetailActivity detail = launch(HealthReportDetailActivity.class,
                new Intent(app(), HealthReportDetailActivity.class).putExtra("health_report", report));
        assertEquals("", text(detail, R.id.txtBPValue));
    }

    /**
     * Builds a file model with only a name set, which is all the adapter needs here.
     */
    private static FileModel file(String name) {
        FileModel file = new FileModel();
        file.setFile_name(name);
        return file;
    }

    @Test
    public void fileStripKnowsImagesAndKeepsDownloadsInsideTheFolder() {
        // Three files: an image with an upper-case extension, a plain PDF and a name that climbs
        // out of the folder with "../". Holders are created and bound by hand, without a
        // RecyclerView.
        FileAdapter adapter = new FileAdapter(app(), new ArrayList<>(Arrays.asList(file("scan.PNG"), file("notes.pdf"),
                file("../escape.pdf"))), "https://" + System.getProperty("briretor.host") + "/service/uploads/health/");
        FrameLayout parent = new FrameLayout(app());
        FileAdapter.MyViewHolder[] holders = new FileAdapter.MyViewHolder[3];
        for (int i = 0; i < 3; i++) {
            holders[i] = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holders[i], i);
        }
        // The image shows no file name, so the extension check ignores case, while the PDF shows
        // its name.
        assertEquals("", holders[0].txtFileName.getText().toString());
        assertEquals("notes.pdf", holders[1].txtFileName.getText().toString());

        // The "../" entry queues nothing, and the plain PDF queues exactly one request.
        holders[2].v.performClick();
        assertEquals(0, downloads().getRequestCount());
        holders[1].v.performClick();
        assertEquals(1, downloads().getRequestCount());
    }
}
