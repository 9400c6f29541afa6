/*
 * Shows the signed-in user's genetic reports and health reports in one RecyclerView, and two
 * buttons switch which adapter that list uses. On creation the views are bound and the starting
 * tab is read from the launching intent. If a network is available, the genetic list is fetched
 * first, and its success callback then starts a second request for the health list. Both requests
 * share one blocking progress dialog: the first request opens it and the end of the chain closes
 * it. Base URLs sent by the server are kept in static fields, so other screens, such as the report
 * detail screen, can build file links from them.
 */
package com.briretor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.briretor.R;
import com.briretor.adapter.GeneticReportAdapter;
import com.briretor.adapter.HealthReportAdapter;
import com.briretor.model.GeneticReport;
import com.briretor.model.HealthReport;
import com.briretor.model.User;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthDataActivity extends AppCompatActivity {


    private Activity mActivity;
    private Context mContext;


    @BindView(R.id.recycleHealthData)
    RecyclerView recycleHealthData;

    @BindView(R.id.btnGeneticReport)
    Button btnGeneticReport;

    @BindView(R.id.btnHealthReport)
    Button btnHealthReport;
    /**
     * Created in getGeneticReports and dismissed by whichever callback ends the chain.
     * getHealthReports uses it without creating it, so that method must run only after
     * getGeneticReports.
     */
    private ProgressDialog dialog;
    private TinyDB tdb;

    private static final String TAG = HealthDataActivity.class.getSimpleName();
    /**
     * Tab to show first: 1 selects genetic reports, and any other value selects health reports
     * (see setTabSelected).
     */
    private int selectedTab = 1;

    /**
     * Static, so the value fetched here outlives this activity and other classes can read it. It
     * is set from the genetic-report reply, with its host rewritten.
     */
    public static String file_download_prefix = "";
    /**
     * Read by HealthReportDetailActivity as the base URL for its file strip. It keeps its current
     * value until a health-report reply supplies one.
     */
    public static String site_url_health = "";
    /**
     * These two list instances are handed to the adapters in initViews, and the callbacks refill
     * them in place. If they were reassigned, the adapters would go on showing the old lists.
     */
    public List<GeneticReport> mGeneticReportList = new ArrayList<>();
    public List<HealthReport> mHealthReportList = new ArrayList<>();
    /**
     * List Adapter
     */
    GeneticReportAdapter mGeneticReportAdapter;

    HealthReportAdapter mHealthReportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_data);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            // Only read when the intent has extras. An intent with extras but no "index" key still
            // falls back to tab 1.
            selectedTab = getIntent().getIntExtra("index", 1);
        }
        initViews();
    }

    @OnClick(R.id.btnGeneticReport)
    void onClickGeneticReport() {
        setTabSelected(1);
    }

    @OnClick(R.id.btnHealthReport)
    void onClickHealthReport() {
        setTabSelected(2);
    }


    private void initViews() {
        mActivity = this;
        mContext = this;
        tdb = new TinyDB(this);
        // Both adapters are built up front on the empty lists, so switching tabs before any reply
        // arrives shows an empty list.
        mGeneticReportAdapter = new GeneticReportAdapter(this, mGeneticReportList);
        mHealthReportAdapter = new HealthReportAdapter(this, mHealthReportList);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        recycleHealthData.setLayoutManager(mLayoutManager);
        recycleHealthData.setItemAnimator(new DefaultItemAnimator());
        // Runs after the layout manager is set, so the adapter attached here has a layout manager
        // for its rows.
        setTabSelected(selectedTab);
        setToolbar();
        // Without a network neither request is made and no dialog is shown. Both lists stay empty
        // and only a toast appears.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            getGeneticReports();
        } else {
            CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
        }
    }

    /**
     * Marks one button selected and attaches the matching adapter with a 700 ms fade-in. The
     * isSelected check makes a tap on the active tab do nothing, so the adapter is not reattached
     * and the animation does not replay. Any index other than 1 selects the health tab:
     * setTabSelected(2) and setTabSelected(0) both land there.
     */
    private void setTabSelected(int index) {
        if (index == 1) {
            if (!btnGeneticReport.isSelected()) {
                btnGeneticReport.setSelected(true);
                btnHealthReport.setSelected(false);
                recycleHealthData.setAdapter(mGeneticReportAdapter);
                YoYo.with(Techniques.FadeIn)
                        .duration(700)
                        .playOn(recycleHealthData);
            }
        } else if (!btnHealthReport.isSelected()) {
            btnHealthReport.setSelected(true);
            btnGeneticReport.setSelected(false);
            recycleHealthData.setAdapter(mHealthReportAdapter);
            YoYo.with(Techniques.FadeIn)
                    .duration(700)
                    .playOn(recycleHealthData);
        }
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
        // Only the toolbar's up arrow closes the screen; every item still goes on to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the current user's genetic reports, then the health reports.
     */
    private void getGeneticReports() {
        // This dialog cannot be cancelled, so every path must dismiss it. On success it stays open
        // and getHealthReports dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        AQuery aq = new AQuery(this);
        /**
         * Current User
         */
        User currUser = (User) tdb.getObject("user", User.class);


        // For example, an id of 42 gives BASE_URL followed by getMyReportList/42.
        String url = Constants.BASE_URL + "getMyReportList/" + currUser.getId();
        // AQuery also shows the view with id progressBar1 while the request runs; the reply
        // arrives in the callback below.
        aq.progress(R.id.progressBar1).ajax(url, JSONObject.class,
                new AjaxCallback<JSONObject>() {
                    @Override
                    public void callback(String url, JSONObject json, AjaxStatus status) {
                        // A null reply closes the dialog and ends this activity instead of showing
                        // empty lists.
                        if (json != null) {
                            Log.d("DEBUG", "status " + status.getError() + status.getMessage() + json.toString());
                            Boolean RegStatus;
                            try {
                                // getBoolean throws JSONException if "success" is missing or not a
                                // boolean, and that lands in the catch below.
                                RegStatus = json.getBoolean("success");
                                Log.d("DEBUG", "Result >> " + RegStatus);
                                if (RegStatus) {
                                    file_download_prefix = json.getString("site_url_ggc");
                                    // Every occurrence of "localhost" in the server's prefix is
                                    // replaced with Constants.BASE_DOMAIN_N before it is stored.
                                    file_download_prefix = file_download_prefix.replace("localhost", Constants.BASE_DOMAIN_N);
                                    Gson gson = new Gson();

                                    // The anonymous TypeToken subclass keeps the generic
                                    // List<GeneticReport> type, so Gson builds GeneticReport items
                                    // rather than plain maps.
                                    Type type = new TypeToken<List<GeneticReport>>() {
                                    }.getType();
                                    List<GeneticReport> geneticReportList = gson.fromJson(
                                            json.getJSONArray("value").toString(), type);
                                    // Clearing and refilling in place keeps the same list object
                                    // the adapter holds; notifyDataSetChanged then redraws it if
                                    // that tab is showing.
                                    mGeneticReportList.clear();
                                    mGeneticReportList.addAll(geneticReportList);

                                    Log.d("DEBUG", "geneticReportList:" + geneticReportList.size());
                                    mGeneticReportAdapter.notifyDataSetChanged();

                                    // On success the dialog stays open and the health request
                                    // takes over. The dialog is closed here only if the network
                                    // has gone since the first check.
                                    if (CommonUtils.isNetworkAvailable(mContext)) {
                                        getHealthReports();
                                    } else {
                                        dialog.dismiss();
                                        CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
                                    }

                                } else {
                                    // A reply with success set to false shows the server's own
                                    // message.
                                    dialog.dismiss();
                                    Log.d("DEBUG", json.getString("message"));
                                    CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 3500);
                                }
                            } catch (JSONException e) {
                                dialog.dismiss();
                                Log.d("DEBUG", "Json Exception" + e.getMessage());
                                e.printStackTrace();
                                CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                            }


                        } else {
                            dialog.dismiss();
                            Log.d("DEBUG", url + ":Json null");
                            finish();
                        }
                        // Handed on to AQuery's own callback handling after this screen's
                        // handling, on every path.
                        super.callback(url, json, status);
                    }
                });
    }

    /**
     * Second step of the chain, called only from the genetic-report callback. It fetches the
     * health list for the same stored user and closes the dialog that the first step left open. It
     * creates no dialog of its own, so it relies on the dialog field already being set.
     */
    private void getHealthReports() {
        AQuery aq = new AQuery(this);
        /**
         * Current User
         */
        User currUser = (User) tdb.getObject("user", User.class);


        String url = Constants.BASE_URL + "getHealth/" + currUser.getId();
        aq.progress(R.id.progressBar1).ajax(url, JSONObject.class,
                new AjaxCallback<JSONObject>() {
                    @Override
                    public void callback(String url, JSONObject json, AjaxStatus status) {
                        // Same branching as the genetic-report callback. A null reply ends the
                        // activity, a false "success" shows the server's message, and a JSON error
                        // shows a generic toast; each path closes the dialog.
                        if (json != null) {
                            Log.d("DEBUG", "status " + status.getError() + status.getMessage() + json.toString());
                            Boolean RegStatus;
                            try {
                                RegStatus = json.getBoolean("success");
                                Log.d("DEBUG", "Result >> " + RegStatus);
                                // This is read before "success" is checked, so a failure reply
                                // still sets it. If the key is missing, the last value stays.
                                site_url_health = json.optString("site_url_health", site_url_health);
                                if (RegStatus) {

                                    Gson gson = new Gson();

                                    Type type = new TypeToken<List<HealthReport>>() {
                                    }.getType();
                                    // Parsed through a List<HealthReport> TypeToken, then copied
                                    // into the list the health adapter already holds.
                                    List<HealthReport> healthReportList = gson.fromJson(
                                            json.getJSONArray("value").toString(), type);
                                    Log.d("DEBUG", "healthReportList:" + healthReportList.size());
                                    mHealthReportList.clear();
                                    mHealthReportList.addAll(healthReportList);

                                    Log.d("DEBUG", "geneticReportList:" + healthReportList.size());
                                    mHealthReportAdapter.notifyDataSetChanged();

                                    // Last step of a successful load, so the dialog closes only
                                    // now, after both lists are filled.
                                    dialog.dismiss();

                                } else {
                                    dialog.dismiss();
                                    Log.d("DEBUG", json.getString("message"));
                                    CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 3500);

                                }
                            } catch (JSONException e) {
                                dialog.dismiss();
                                Log.d("DEBUG", "Json Exception" + e.getMessage());
                                e.printStackTrace();
                                CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 3500);
                            }


                        } else {
                            dialog.dismiss();
                            Log.d("DEBUG", url + ":Json null");
                            finish();
                        }
                        super.callback(url, json, status);
                    }
                });
    }


}
