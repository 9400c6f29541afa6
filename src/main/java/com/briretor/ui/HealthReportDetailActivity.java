/*
 * Shows one health report passed in the launching intent under "health_report": its date, each
 * measurement with its unit, and a horizontal strip of attached files. The file strip takes
 * HealthDataActivity.site_url_health as its base URL, so it depends on that static field having
 * been set earlier. The edit button passes the same report to HealthReportDetailEditActivity and
 * closes this screen. After the views are set up, write access to external storage is requested if
 * it is not already granted.
 */
package com.briretor.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.briretor.R;
import com.briretor.adapter.FileAdapter;
import com.briretor.model.FileModel;
import com.briretor.model.HealthReport;
import com.briretor.util.Constants;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthReportDetailActivity extends AppCompatActivity {

    /**
     * Read from the intent extra. When it is null, no views other than the toolbar are set up.
     */
    HealthReport mHealthReport;


    /**
     * Each measurement has a value view and a unit view. They are looked up only when a report is
     * present.
     */
    TextView txtTime, txtBCUnit, txtUPUnit, txtUGUnit, txtLDLCUnit, txtHDLCUnit, txtTriglyceridesUnit, txtTCUnit, txtBGUnit,
            txtHemoglobinhUnit, txtBPUnit, txtWeightUnit, txtHeightUnit, txtBCValue, txtUPValue, txtUGValue, txtLDLCValue, txtHDLCValue,
            txtTriglyceridesValue, txtTCValue, txtBGValue, txtHemoglobinhValue, txtBPValue, txtWeightValue, txtHeightValue;

    Button btnEditHealthReport;


    private RecyclerView recyclerView;
    FileAdapter mAdapter;

    /**
     * Filled once from the report's files and handed to FileAdapter.
     */
    public List<FileModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_detail);
        initViews();
        // Runs after initViews, whether or not a report was found.
        checkPermission();
    }

    private void initViews() {
        // The toolbar is set before the extras are checked, so the back arrow works even with no
        // report.
        setToolbar();
        if (getIntent().getExtras() != null) {
            mHealthReport = (HealthReport) getIntent().getSerializableExtra("health_report");
            if (mHealthReport != null) {
                // getFiles() is called without a null check, so the report must carry a file list,
                // even if it is empty.
                Log.d("DEBUG", "files:" + mHealthReport.getFiles().size());

                mList.addAll(mHealthReport.getFiles());
                recyclerView = (RecyclerView) findViewById(R.id.recycler_view_file);
                // An empty file list hides the strip instead of attaching an adapter.
                if (mList.size() > 0) {
                    // The static base URL is read at this moment, so the adapter gets whatever
                    // value the field holds when this screen opens.
                    mAdapter = new FileAdapter(this, mList, HealthDataActivity.site_url_health);
                    RecyclerView.LayoutManager mLayoutManager =
                            new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

                txtTime = (TextView) findViewById(R.id.txtTime);
                txtBCUnit = (TextView) findViewById(R.id.txtBCUnit);
                txtUPUnit = (TextView) findViewById(R.id.txtUPUnit);
                txtUGUnit = (TextView) findViewById(R.id.txtUGUnit);
                txtLDLCUnit = (TextView) findViewById(R.id.txtLDLCUnit);
                txtHDLCUnit = (TextView) findViewById(R.id.txtHDLCUnit);
                txtTriglyceridesUnit = (TextView) findViewById(R.id.txtTriglyceridesUnit);
                txtTCUnit = (TextView) findViewById(R.id.txtTCUnit);
                txtBGUnit = (TextView) findViewById(R.id.txtBGUnit);
                txtHemoglobinhUnit = (TextView) findViewById(R.id.txtHemoglobinhUnit);
                txtBPUnit = (TextView) findViewById(R.id.txtBPUnit);
                txtWeightUnit = (TextView) findViewById(R.id.txtWeightUnit);
                txtHeightUnit = (TextView) findViewById(R.id.txtHeightUnit);
                btnEditHealthReport = (Button) findViewById(R.id.btnEditHealthReport);
                txtBCValue = (TextView) findViewById(R.id.txtBCValue);
                txtUPValue = (TextView) findViewById(R.id.txtUPValue);
                txtUGValue = (TextView) findViewById(R.id.txtUGValue);
                txtLDLCValue = (TextView) findViewById(R.id.txtLDLCValue);
                txtHDLCValue = (TextView) findViewById(R.id.txtHDLCValue);
                txtTriglyceridesValue = (TextView) findViewById(R.id.txtTriglyceridesValue);
                txtTCValue = (TextView) findViewById(R.id.txtTCValue);
                txtBGValue = (TextView) findViewById(R.id.txtBGValue);
                txtHemoglobinhValue = (TextView) findViewById(R.id.txtHemoglobinhValue);
                txtBPValue = (TextView) findViewById(R.id.txtBPValue);
                txtWeightValue = (TextView) findViewById(R.id.txtWeightValue);
                txtHeightValue = (TextView) findViewById(R.id.txtHeightValue);
                // Called only after every view above has been found, since it writes into all of
                // them.
                setValues();

                btnEditHealthReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(HealthReportDetailActivity.this, HealthReportDetailEditActivity.class);
                        i.putExtra("health_report", mHealthReport);
                        startActivity(i);
                        // This screen is finished, so backing out of the editor does not return to
                        // a detail view showing the old values.
                        finish();
                    }
                });


            }
        }

    }

    private void setValues() {
        try {
            // Reformats the stored date string as abbreviated month, two-digit day and four-digit
            // year, using month names from the device's default locale. If parsing fails, the
            // stack trace is printed and txtTime keeps its layout text; the other fields are still
            // filled.
            DateFormat df = new SimpleDateFormat("MMM dd, yyyy");
            Date date = Constants.normalDateFormatter.parse(mHealthReport.getCreated_date());
            String reportDate = df.format(date);
            txtTime.setText(reportDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        txtHeightValue.setText(mHealthReport.getHeight());
        txtHeightUnit.setText(mHealthReport.getHeight_unit());
        txtWeightValue.setText(mHealthReport.getWeight());
        txtWeightUnit.setText(mHealthReport.getWeight_unit());
        // The pressure is shown only when both readings are non-empty, joined with a slash: 120
        // and 80 give 120/80. Otherwise the value view keeps its layout text, while the unit is
        // still set.
        if (!mHealthReport.getBlood_pressure().equalsIgnoreCase("") && !mHealthReport.getBlood_pressure_2().equalsIgnoreCase(""))
            txtBPValue.setText(mHealthReport.getBlood_pressure() + "/" + mHealthReport.getBlood_pressure_2());
        txtBPUnit.setText(mHealthReport.getBlood_pressure_unit());
        txtHemoglobinhValue.setText(mHealthReport.getHemoglobin());
        txtHemoglobinhUnit.setText(mHealthReport.getHemoglobin_unit());
        txtBGValue.setText(mHealthReport.getBlood_glucose());
        txtBGUnit.setText(mHealthReport.getBlood_glucose_unit());
        txtTCValue.setText(mHealthReport.getTotal_cholesterol());
        txtTCUnit.setText(mHealthReport.getTotal_cholesterol_unit());
        txtTriglyceridesValue.setText(mHealthReport.getTriglycerides());
        txtTriglyceridesUnit.setText(mHealthReport.getTriglycerides_unit());
        txtHDLCValue.setText(mHealthReport.getHdl_cholesterol());
        txtHDLCUnit.setText(mHealthReport.getHdl_cholesterol_unit());
        txtLDLCValue.setText(mHealthReport.getLdl_cholesterol());
        txtLDLCUnit.setText(mHealthReport.getLdl_cholesterol_unit());
        txtUGValue.setText(mHealthReport.getUrine_glucose());
        txtUGUnit.setText(mHealthReport.getUrine_glucose_unit());
        txtUPValue.setText(mHealthReport.getUrine_protein());
        txtUPUnit.setText(mHealthReport.getUrine_protein_unit());
        txtBCValue.setText(mHealthReport.getBlood_creatinine());
        txtBCUnit.setText(mHealthReport.getBlood_creatinine_unit());
    }

    private void setToolbar() {
        /**
         * Set Toolbar
         */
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
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Request code 16 must match the case handled in onRequestPermissionsResult.
     */
    private void checkPermission() {
        int permissionCheckWrite = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    16);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {

        switch (requestCode) {

            case 16: {
                // grantResults can be empty when the request is interrupted, so that case counts
                // as not granted. A grant needs no further action here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Please grant your permission to access External Storage", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            default:
                break;
        }
    }
}
