/*
 * Builds one editable value row and one unit row per health key, filled from the passed report
 * when there is one. Save sends every row, along with the user id and the report id, in a single
 * post. The keys and labels arrays are matched by index. valueFields and unitFields are filled in
 * the same loop, so the i-th key always pairs with the i-th fields. A report's attached files are
 * shown in a horizontal list.
 */
package com.briretor.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.briretor.R;
import com.briretor.adapter.FileEditAdapter;
import com.briretor.model.FileModel;
import com.briretor.model.HealthReport;
import com.briretor.model.User;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a health entry, or edits the one passed as the serializable extra "health_report". Each
 * value of R.array.health_keys gets a row with its unit; Save posts them to BASE_URL +
 * "saveHealth" and opens the health list.
 */
public class HealthReportDetailEditActivity extends AppCompatActivity {

    /**
     * When null, the screen is a new entry: no id is posted and every row starts empty.
     */
    HealthReport mHealthReport;
    private Context mContext;
    private TinyDB tdb;
    private ProgressDialog dialog;
    private String[] keys;
    /**
     * Index i holds the field for keys[i]. These lists are filled in initViews and read in
     * saveHealthReport.
     */
    private final List<EditText> valueFields = new ArrayList<>();
    private final List<EditText> unitFields = new ArrayList<>();
    /**
     * Files of the edited report, passed to FileEditAdapter.
     */
    public List<FileModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_detail_edit);
        mContext = this;
        tdb = new TinyDB(this);
        setToolbar();
        // Without extras, mHealthReport stays null and the form opens empty.
        if (getIntent().getExtras() != null) {
            mHealthReport = (HealthReport) getIntent().getSerializableExtra("health_report");
        }
        initViews();
    }

    private void initViews() {
        keys = getResources().getStringArray(R.array.health_keys);
        // labels[i] is read for every key index, so this array needs at least as many entries as
        // health_keys.
        String[] labels = getResources().getStringArray(R.array.health_labels);
        // The model's JSON names are the keys the server takes, so the tree maps each key to its value.
        JsonObject values = mHealthReport == null ? new JsonObject() : new Gson().toJsonTree(mHealthReport).getAsJsonObject();
        LinearLayout layoutHealthFields = (LinearLayout) findViewById(R.id.layoutHealthFields);
        for (int i = 0; i < keys.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.health_edit_row, layoutHealthFields, false);
            ((TextView) row.findViewById(R.id.txtHealthLabel)).setText(labels[i]);
            EditText etValue = (EditText) row.findViewById(R.id.etHealthValue);
            EditText etUnit = (EditText) row.findViewById(R.id.etHealthUnit);
            etValue.setText(getValue(values, keys[i]));
            // The unit is stored under the key plus "_unit", so for a key k it reads k_unit.
            etUnit.setText(getValue(values, keys[i] + "_unit"));
            valueFields.add(etValue);
            unitFields.add(etUnit);
            layoutHealthFields.addView(row);
        }

        // The file list is set up only when the edited report has files; otherwise the
        // RecyclerView gets no adapter.
        if (mHealthReport != null && mHealthReport.getFiles() != null) {
            mList.addAll(mHealthReport.getFiles());
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerFilesEdit);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new FileEditAdapter(this, mList, HealthDataActivity.site_url_health));
        }

        findViewById(R.id.btnSaveHealthReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    saveHealthReport();
                } else {
                    CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
                }
            }
        });
    }

    /**
     * Returns "" for a missing key, a JSON null or the text "null" in any letter case, so that
     * placeholder never appears in a field; otherwise it returns the value as a string.
     */
    private static String getValue(JsonObject values, String key) {
        JsonElement value = values.get(key);
        return value == null || value.isJsonNull() || value.getAsString().equalsIgnoreCase("null") ? "" : value.getAsString();
    }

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
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveHealthReport() {
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        // Needs a user already stored under "user"; its id is read without a check.
        User currUser = (User) tdb.getObject("user", User.class);
        Map<String, String> params = new HashMap<String, String>();
        if (mHealthReport != null) {
            // Sending the id makes this an edit of that report; a new entry omits it.
            params.put("id", "" + mHealthReport.getId());
        }
        params.put("user_id", "" + currUser.getId());
        for (int i = 0; i < keys.length; i++) {
            // Values are trimmed, and an empty field posts an empty string rather than being left
            // out.
            params.put(keys[i], valueFields.get(i).getText().toString().trim());
            params.put(keys[i] + "_unit", unitFields.get(i).getText().toString().trim());
        }

        new AQuery(this).ajax(Constants.BASE_URL + "saveHealth", params, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {
                // Dismissed before any branch, so the dialog closes on success, on a server
                // refusal and when there is no response.
                dialog.dismiss();
                if (json != null) {
                    try {
                        if (json.getBoolean("success")) {
                            CommonUtils.flyingSuperToast(mContext, "Your health report has been saved", getResources().getColor(R.color.green), 3500);
                            Intent i = new Intent(HealthReportDetailEditActivity.this, HealthDataActivity.class);
                            i.putExtra("index", 2);
                            // The health list opens fresh, and finish removes this form so Back
                            // does not return to it.
                            startActivity(i);
                            finish();
                        } else {
                            // A response without the success or message key falls into the
                            // JSONException branch below.
                            CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 3500);
                        }
                    } catch (JSONException e) {
                        Log.d("DEBUG", "Json Exception" + e.getMessage());
                        CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                    }
                } else {
                    CommonUtils.flyingSuperToast(mContext, "No response", Color.RED, 3500);
                }
                // Runs after the handling above so AQuery's base callback still receives the
                // result.
                super.callback(url, json, status);
            }
        });
    }
}
