/*
 * Shows one genetic report that arrives as the serializable intent extra "report" and lets the
 * user download its attached file. onCreate reads the report and, only when one is present, asks
 * for storage permission and runs initViews, which builds the toolbar, finds the views and calls
 * setValues. setValues fills the text fields and wires the download button. The button checks that
 * the report has an upload name and that write permission is granted, then either asks before
 * downloading again (file already in Downloads/ggcME) or queues a DownloadManager request straight
 * away. A missing extra or a null report leaves the layout unfilled and the button without a
 * listener.
 */
package com.briretor.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.briretor.R;
import com.briretor.model.GeneticReport;
import com.briretor.model.User;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class GeneticReportDetailActivity extends AppCompatActivity {
    TextView txtTitleReport, txtDate, txtDoctor, txtScreen1, txtFinding1,
            txtScreen2, txtFinding2, txtScreen3, txtFinding3;
    TinyDB tdb;
    AQuery aq;
    Button btnDOwnloadReport;
    User currUser;
    /**
     * Set once in onCreate from the intent; every method below except the toolbar and permission
     * code reads it and assumes it is non-null.
     */
    GeneticReport mGeneticReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genetic_report_detail);
        // Both branches that skip initViews leave the toolbar unset and the button without a
        // listener, so the screen shows only the layout's own content.
        if (getIntent().getExtras() != null) {
            mGeneticReport = (GeneticReport) getIntent().getSerializableExtra("report");
            if (mGeneticReport == null) {
                Log.d("DEBUG", "mGeneticReport null");
            } else {
                // Asks for storage permission as the screen opens, so the request is usually
                // answered before the first download tap; the returned flag is ignored here
                // because the button checks again.
                checkPermission();
                initViews();
            }

        }
    }

    private void initViews() {
        tdb = new TinyDB(this);
        aq = new AQuery(this);
        setToolbar();
        txtTitleReport = (TextView) findViewById(R.id.txtTitleReport);
        txtDate = (TextView) findViewById(R.id.txtDate);
        txtDoctor = (TextView) findViewById(R.id.txtDoctor);
        txtScreen1 = (TextView) findViewById(R.id.txtScreen1);
        txtFinding1 = (TextView) findViewById(R.id.txtFinding1);
        txtScreen2 = (TextView) findViewById(R.id.txtScreen2);
        txtFinding2 = (TextView) findViewById(R.id.txtFinding2);
        txtScreen3 = (TextView) findViewById(R.id.txtScreen3);
        txtFinding3 = (TextView) findViewById(R.id.txtFinding3);
        btnDOwnloadReport = (Button) findViewById(R.id.btnDOwnloadReport);
        setValues();
    }

    /**
     * Requires initViews to have found every view and mGeneticReport to be non-null; only the date
     * parse is guarded.
     */
    private void setValues() {
        txtTitleReport.setText(mGeneticReport.getReport_name());
        try {
            // The created date is parsed with Constants.normalDateFormatter. If parsing throws
            // ParseException, txtDate keeps its layout text.
            Date date = Constants.normalDateFormatter.parse(mGeneticReport.getCreated_date());
            Calendar cc = Calendar.getInstance();
            cc.setTimeInMillis(date.getTime());
            // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded: month index
            // 0 with day 5 becomes "-1-5" after the year, not "-01-05".
            txtDate.setText(cc.get(Calendar.YEAR) + "-" + (cc.get(Calendar.MONTH) + 1) + "-" + cc.get(Calendar.DAY_OF_MONTH));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        txtDoctor.setText(mGeneticReport.getReferring_Doctor());
        txtScreen1.setText("Monogenic Diseases");
        txtFinding1.setText(mGeneticReport.getFindings1());
        txtScreen2.setText("Carrier Risk");
        txtFinding2.setText(mGeneticReport.getFindings2());
        txtScreen3.setText("Pharmacogenomics");
        txtFinding3.setText(mGeneticReport.getFindings3());

        btnDOwnloadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("DEBUG", HealthDataActivity.file_download_prefix+mGeneticReport.getUpload());

                // A null or empty upload name means no file to fetch, so only the toast is shown.
                if (mGeneticReport.getUpload() != null && (!mGeneticReport.getUpload().isEmpty())) {
                    // When permission is missing, checkPermission raises the system request and
                    // returns false, so this tap does nothing more and the user must tap again
                    // after granting.
                    if (checkPermission()) {
                        final Uri file_uri = Uri.parse(HealthDataActivity.file_download_prefix + mGeneticReport.getUpload());
                        // This path must equal the destination built in DownloadData,
                        // Downloads/ggcME/<upload name>, or the existence check would never find
                        // an earlier download.
                        File temp = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS),
                                File.separator + "ggcME" + File.separator + mGeneticReport.getUpload());

                        if (temp.exists()) {
                            showDialog(file_uri, mGeneticReport.getUpload());
                        } else {
                            DownloadData(file_uri, mGeneticReport.getUpload());
                        }
                    }
                } else {
                    Toast.makeText(GeneticReportDetailActivity.this, "Sorry, no report found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * setDisplayHomeAsUpEnabled makes the navigation icon send android.R.id.home, which
     * onOptionsItemSelected turns into finish().
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish() the item still goes to the superclass, so the method returns whatever the
        // superclass returns for home.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Queues the download with the system DownloadManager, titled with the file name, and returns
     * its download id; the download itself runs outside this activity.
     */
    private long DownloadData(Uri uri, String fileName) {

        long downloadReference;

        // Create request for android download manager
        DownloadManager downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        //Setting title of request
        request.setTitle(fileName);

        //Save into the public Downloads directory under ggcME
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File.separator + "ggcME" + File.separator + fileName);


        //Enqueue download and save into downloadReference
        downloadReference = downloadManager.enqueue(request);
        Toast.makeText(this, "Your download has been added to the queue", Toast.LENGTH_SHORT).show();
        return downloadReference;
    }

    /**
     * Shown only when the report file is already present; Yes queues the same download to the same
     * destination, No just closes the dialog.
     */
    private void showDialog(final Uri uri, final String fileName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Html.fromHtml turns the font tag into a styled span, so the message appears in that
        // colour rather than as raw markup.
        builder.setMessage(Html.fromHtml("<font color='#68B1D4'>Report already exists, do you still want to download again?</font>")).setCancelable(true).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DownloadData(uri,fileName);
                        dialog.cancel();
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 16 must match the request code used in checkPermission. A denial shows a toast; the
            // next download tap asks again.
            case 16: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(GeneticReportDetailActivity.this, "Please grant your permission to access External Storage", Toast.LENGTH_SHORT).show();

                }
                return;
            }
        }

    }

    /**
     * Returns true only when write access to external storage is already granted; otherwise it
     * starts the system request with code 16 and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        boolean statusB = true;
        int permissionCheckWrite = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    16);
            statusB = false;
        }

        return statusB;
    }
}
