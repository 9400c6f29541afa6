/*
 * Lets the user type a drug name, suggests names from a list loaded from the server, and shows the
 * risk result for a chosen suggestion. The drug list is fetched once at start into druglist, and
 * an ArrayAdapter built from it feeds the autocomplete field. Picking a suggestion sends the name
 * to the checkRisk endpoint and fills the result panels. Each edit is checked against druglist; if
 * no name starts with the text, a message and a request-to-add button appear, and that button
 * sends the name to a third endpoint. The progress dialog field is shared by the list load and the
 * add request, while the risk check gets its own pd.
 */
package com.briretor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.briretor.R;
import com.briretor.model.User;
import com.briretor.util.CommonUtils;
import com.briretor.util.Constants;
import com.briretor.util.TinyDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckRiskActivity extends AppCompatActivity {

	private static String TAG = CheckRiskActivity.class.getSimpleName();

	private Context mContext;
	@BindView(R.id.autoCompleteTextViewCheckRisk)
	AutoCompleteTextView autoCompleteTextViewCheckRisk;
	@BindView(R.id.txtSelected)
	TextView txtSelected;
	@BindView(R.id.txtMessageCheckRisk)
	TextView txtMessageCheckRisk;
	@BindView(R.id.txtReasonCheckRisk)
	TextView txtReasonCheckRisk;
	@BindView(R.id.txtSuggestionCheckRisk)
	TextView txtSuggestionCheckRisk;
	@BindView(R.id.txtNoDrugCheckRisk)
	TextView txtNoDrugCheckRisk;
	@BindView(R.id.btnRequestToAddDrug)
	Button btnRequestToAddDrug;
	@BindView(R.id.imgRiskStatusCheckRisk)
	ImageView imgRiskStatusCheckRisk;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * Built from Constants.BASE_DOMAIN, while the other two requests build their URLs from
	 * Constants.BASE_URL.
	 */
	private static final String TAG_URL = Constants.BASE_DOMAIN + "SearchDrug";
	/**
	 * Created anew for each risk check and dismissed on every path of that request's callback.
	 */
	ProgressDialog pd;
	/**
	 * Stays null until the list load succeeds, and is then replaced as a whole; checkDrugExist
	 * treats null as no match.
	 */
	ArrayList<String> druglist;
	TinyDB tdb;
	/**
	 * Shared by getDrugNames and addDrugRequest; it is only created when a stored user exists, so
	 * both methods check for null before showing it.
	 */
	ProgressDialog dialog;
	private Activity mActivity;
	ArrayList<String> filteredArrayList = new ArrayList<>();
	@BindView(R.id.imgClearCheckRisk)
	ImageView imgClearCheckRisk;
	@BindView(R.id.drugLayoutCheckRisk)
	LinearLayout drugLayoutCheckRisk;
	@BindView(R.id.disclaimerLayoutCheckRisk)
	RelativeLayout disclaimerLayoutCheckRisk;

	/**
	 * Read once in initialization and used by addDrugRequest for the email and patient code; the
	 * risk check instead reads a separate "email" string from TinyDB.
	 */
	private User currUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_risk);
		// Binding has to run before initialization, which sets listeners and visibility on the
		// bound views.
		ButterKnife.bind(this);

		initialization();

	}

	@OnClick(R.id.btnRequestToAddDrug)
	void onClickRequestToAddDrug() {
		if (CommonUtils.isNetworkAvailable(mContext)) {
			// Sends the trimmed field text; an empty field is not checked here.
			addDrugRequest("" + autoCompleteTextViewCheckRisk.getText().toString().trim());
			CommonUtils.hideKeyboard(autoCompleteTextViewCheckRisk, mContext);
		} else {
			CommonUtils.flyingSuperToast(mContext, "" + getResources().getString(R.string.internetNotAvailable), Color.RED, 3500);
		}
	}

	/**
	 * Method to initialize variable and data
	 */
	private void initialization() {

		mActivity = this;
		mContext = this;
		tdb = new TinyDB(this);
		// With no stored "user" object, the rest is skipped: no toolbar, no drug list load and no
		// listeners on the field, and dialog stays null.
		currUser = (User) tdb.getObject("user", User.class);
		if (currUser != null) {
			dialog = new ProgressDialog(this);
			dialog.setMessage(getResources().getString(R.string.loading));
			dialog.setCancelable(false);

			setToolbar();

			if (CommonUtils.isNetworkAvailable(mContext)) {

				getDrugNames();

			} else {

				// When offline at start the list is never loaded, and the dialog's OK button
				// closes the activity; the listeners below are still attached.
				Dialog mDialog = CommonUtils.getMessageDialogWithOneAction(getString(R.string.internetNotAvailable), getString(R.string.OK), mActivity);
				mDialog.setCancelable(false);

				Button btnCheckInternet = (Button) mDialog.findViewById(R.id.btnCustomAlertOK);
				btnCheckInternet.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}

			// Runs when a suggestion is picked, so the field already holds that suggestion's text.
			// When offline nothing further happens and no message is shown.
			autoCompleteTextViewCheckRisk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
					String Data = autoCompleteTextViewCheckRisk.getText().toString();
					if (CommonUtils.isNetworkAvailable(mContext)) {
						if (Data.length() == 0) {
							autoCompleteTextViewCheckRisk.setError("Please enter a drug name");
						} else {
							pd = new ProgressDialog(CheckRiskActivity.this);
							pd.setMessage("Processing...");
							pd.setCancelable(false);
							pd.show();
							sendDiagnoseDataToBackEnd(Data);
						}
					}
				}
			});

			// Clearing the field, whether by typing or by the clear icon, hides the result and
			// disclaimer panels through onTextChanged. afterTextChanged then runs checkDrugExist
			// on the full text after every edit.
			autoCompleteTextViewCheckRisk.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					checkDrugExist(s.toString());
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (s.length() == 0) {
						imgClearCheckRisk.setVisibility(View.GONE);
						drugLayoutCheckRisk.setVisibility(View.INVISIBLE);
						disclaimerLayoutCheckRisk.setVisibility(View.INVISIBLE);
					} else {
						imgClearCheckRisk.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the keyboard whenever the screen loses the foreground.
		CommonUtils.hideKeyboard(autoCompleteTextViewCheckRisk, this);
	}

	/**
	 * Method to set Toolbar
	 */
	private void setToolbar() {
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

		// Home is still passed to the superclass after finish is called.
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.imgClearCheckRisk)
	void onClickimgClear() {
		// Emptying the text fires the TextWatcher, which hides the clear icon and the result
		// panels.
		autoCompleteTextViewCheckRisk.setText("");
		CommonUtils.showKeyboard(autoCompleteTextViewCheckRisk, mContext);
	}

	/**
	 * Loads every known drug name from TAG_URL and builds the autocomplete adapter from them;
	 * failures only show a toast, so druglist stays null.
	 */
	private void getDrugNames() {

		if (dialog != null) {
			dialog.show();
		}

		AQuery aq = new AQuery(this);

		AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject json, AjaxStatus status) {

				if (json != null) {


					try {

						// A missing "success" key throws JSONException and ends up in the generic
						// error toast below.
						Boolean RegStatus = json.getBoolean("success");

						Log.d("DEBUG", "Result >> " + json.toString());

						if (RegStatus) {

							druglist = new ArrayList<>();

							// Each entry of "value" is read with getString, so non-string entries
							// are stored as their string form.
							JSONArray myjson = json.getJSONArray("value");
							Log.d("DEBUG", "" + myjson.length());
							for (int j = 0; j < myjson.length(); j++) {
								String dr = myjson.getString(j);
								druglist.add(dr);
							}

							ArrayAdapter ad = new ArrayAdapter<String>(CheckRiskActivity.this, R.layout.auto_text_row, druglist);
							autoCompleteTextViewCheckRisk.setAdapter(ad);
							// Suggestions appear only after two characters have been typed.
							autoCompleteTextViewCheckRisk.setThreshold(2);

						}

						else {
							Log.d("DEBUG", "Json Exception" + json.getString("message"));
							CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 4500);
						}

					} catch (JSONException e) {
						Log.d("DEBUG", "Json Exception" + e.getMessage());
						e.printStackTrace();
						CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 4500);
					}

				}

				else {
					Log.d("DEBUG", "Json null");
					CommonUtils.flyingSuperToast(mContext, "No response", Color.RED, 4500);
				}

				// Reached after every branch above, so the loading dialog is closed on success,
				// server failure, parse failure and no response.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}


				super.callback(url, json, status);
			}
		};

		aq.ajax(TAG_URL, JSONObject.class, cb);
	}

	/**
	 * Posts the chosen name with the stored email and shows the result. Failures close pd and show
	 * a toast.
	 */
	private void sendDiagnoseDataToBackEnd(final String data) {

		AQuery aq = new AQuery(this);

		Map<String, String> params = new HashMap<>();

		AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject json, AjaxStatus status) {

				if (json != null) {

					Log.d("DEBUG", "" + json);

					try {

						Boolean RegStatus = json.getBoolean("success");

						Log.d("DEBUG", "Result >> " + RegStatus);
						if (RegStatus) {
							// pd is closed before the result fields are read, so a missing key
							// after this point only leads to the error toast.
							pd.dismiss();
							txtSelected.setText(data);
							// Status 0, 1 and 2 pick the no, mid and high risk icons; any other
							// value leaves the icon from the previous check in place.
							if (json.getInt("status") == 0) {
								imgRiskStatusCheckRisk.setImageResource(R.drawable.ic_risk_no);
							} else if (json.getInt("status") == 1) {
								imgRiskStatusCheckRisk.setImageResource(R.drawable.ic_risk_mid);
							} else if (json.getInt("status") == 2) {
								imgRiskStatusCheckRisk.setImageResource(R.drawable.ic_risk_high);
							}

							// A missing "message" or "reason" throws after the selected name and
							// icon have already been set.
							txtMessageCheckRisk.setText(json.getString("message"));
							txtReasonCheckRisk.setText(json.getString("reason"));

							drugLayoutCheckRisk.setVisibility(View.VISIBLE);
							disclaimerLayoutCheckRisk.setVisibility(View.VISIBLE);

							txtNoDrugCheckRisk.setText("");
							txtNoDrugCheckRisk.setVisibility(View.GONE);
							btnRequestToAddDrug.setVisibility(View.GONE);

						} else {
							// When the server reports no success, the panels are still shown, with
							// the mid-risk icon, a fixed "no data found" message and an empty
							// reason.
							txtNoDrugCheckRisk.setText("");
							txtNoDrugCheckRisk.setVisibility(View.GONE);
							btnRequestToAddDrug.setVisibility(View.GONE);
							txtSelected.setText(data);
							imgRiskStatusCheckRisk.setImageResource(R.drawable.ic_risk_mid);
							txtMessageCheckRisk.setText("Sorry,  no data found.");
							txtReasonCheckRisk.setText("");

							disclaimerLayoutCheckRisk.setVisibility(View.VISIBLE);
							drugLayoutCheckRisk.setVisibility(View.VISIBLE);

							pd.dismiss();
						}

					} catch (JSONException e) {
						pd.dismiss();
						Log.d("DEBUG", "Json Exception" + e.getMessage());
						e.printStackTrace();
						CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 4500);
					}

				} else {

					pd.dismiss();
					CommonUtils.flyingSuperToast(mContext, "No response", Color.RED, 4500);

				}
				super.callback(url, json, status);
			}
		};

		String url = Constants.BASE_URL + "checkRisk";

		// Uses the "email" string kept in TinyDB, not currUser's email.
		params.put("user_email", tdb.getString("email"));
		params.put("tablet_name", data);
		aq.ajax(url, params, JSONObject.class, cb);
	}

	/**
	 * Asks the server to add a drug, sending the stored user's email and patient code with the
	 * typed name. On success the field is cleared and a thank-you dialog shown; on failure the
	 * progress dialog is dismissed and the failure shown.
	 */
	private void addDrugRequest(final String strDrugName) {

		if (dialog != null) {
			dialog.show();
		}

		AQuery aq = new AQuery(this);

		Map<String, String> params = new HashMap<>();

		AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject json, AjaxStatus status) {

				if (json != null) {

					Log.d("HealthTrackerBackEnd", "status " + status.getError() + "**********"
							+ status.getMessage() + json.toString());
					try {

						Boolean RegStatus = json.getBoolean("success");

						Log.d("DEBUG", "Result >> " + RegStatus);
						if (RegStatus) {
							if (dialog.isShowing()) {
								dialog.dismiss();
							}

							// Clearing the field fires the TextWatcher, so the result panels are
							// hidden before the thank-you dialog appears.
							autoCompleteTextViewCheckRisk.setText("");
							final Dialog mDialog = CommonUtils.getMessageDialogWithOneAction("Thank you for your request. we will notify you when we have information on it.", getString(R.string.OK), mActivity);
							mDialog.setCancelable(false);

							Button btnCheckInternet = (Button) mDialog.findViewById(R.id.btnCustomAlertOK);
							btnCheckInternet.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mDialog.dismiss();
								}
							});

						} else {

							if (dialog.isShowing()) {
								dialog.dismiss();
							}
							CommonUtils.flyingSuperToast(mContext, "" + json.getString("message"), Color.RED, 4500);
						}

					} catch (JSONException e) {

						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						Log.d("DEBUG", "Json Exception" + e.getMessage());
						e.printStackTrace();
						CommonUtils.flyingSuperToast(mContext, "Sorry, something went wrong", Color.RED, 4500);
					}
				}
				else {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					CommonUtils.flyingSuperToast(mContext, "No response", Color.RED, 4500);
				}

				super.callback(url, json, status);
			}
		};

		// The name is sent with the email and patient code of the user read at start.
		String url = Constants.BASE_URL + "UserPgxAnlytics";
		params.put("user_email", currUser.getUser_email());
		params.put("tablet_name", strDrugName);
		params.put("patient_code", currUser.getPatient_code());
		aq.ajax(url, params, JSONObject.class, cb);
	}

	/**
	 * Case-insensitive prefix match against the loaded list. For example, with druglist
	 * ["Aspirin"], "asp" matches because "aspirin" starts with "asp", so the message and button
	 * are hidden. "xyz" matches nothing, so "Sorry, no information is available on xyz currently."
	 * and the request button are shown and the result panels are hidden. Empty text matches any
	 * loaded entry, but shows the message while druglist is null or empty.
	 */
	public void checkDrugExist(String s) {
		boolean isExist = false;
		// the drug list stays null until it has been loaded from the server
		if (druglist != null) {
			for (int i = 0; i < druglist.size(); i++) {
				if (druglist.get(i).toLowerCase().startsWith(s.toLowerCase())) {
					isExist = true;
					break;
				}
			}
		}
		if (isExist) {
			txtNoDrugCheckRisk.setText("");
			txtNoDrugCheckRisk.setVisibility(View.GONE);
			btnRequestToAddDrug.setVisibility(View.GONE);
		} else {
			txtNoDrugCheckRisk.setText("Sorry, no information is available on " + s + " currently.");
			txtNoDrugCheckRisk.setVisibility(View.VISIBLE);
			btnRequestToAddDrug.setVisibility(View.VISIBLE);
			drugLayoutCheckRisk.setVisibility(View.INVISIBLE);
			disclaimerLayoutCheckRisk.setVisibility(View.INVISIBLE);
		}
	}
}
