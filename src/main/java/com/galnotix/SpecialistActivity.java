/*
 * A screen for choosing one doctor specialization. onCreate wires the list, the search field and
 * the buttons, shows a progress dialog and requests the specializations. Both the reply and the
 * error go to showSpecialists, which builds the adapter. filterSpecialists narrows that adapter by
 * searchText, and onApply hands the pick back to the caller as the activity result.
 */
package com.galnotix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnotix.adapters.SpecialistAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.SpecialistInfo;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * The "Filter Dialog" of the doctors tab: the server's specializations, searched by text; a tapped
 * one is shown as the choice, and Apply returns it (key_specialistID, key_specialist).
 */
public class SpecialistActivity extends Activity {

	EasyTracker tracker;
	String screenName = "Doctor Tab";
	ProgressDialog progressDialog;
	boolean dialogCancelled = false;
	/**
	 * Static, so it outlives a single screen; onCreate resets it, and onApply only returns a
	 * result when it is true.
	 */
	static boolean isSpecialistSelected = false;
	String initialValue;

	View filterResultLayout, filterListLayout;
	TextView selectedSpecialistText;
	ListView specialistListView;
	ArrayList<SpecialistInfo> specialistList;
	SpecialistAdapter specialistAdapter;
	String searchText = "";
	String specialistId, specialistName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.specialists);
		tracker = EasyTracker.getInstance(this);
		isSpecialistSelected = false;
		filterResultLayout = findViewById(R.id.speclization_layout);
		filterListLayout = findViewById(R.id.SpeclizationList_layout);
		selectedSpecialistText = (TextView) findViewById(R.id.selected_specialization);
		specialistListView = (ListView) findViewById(R.id.specialistslistview);
		specialistListView.setOnItemClickListener(new SpecialistItemClickListener(this));
		EditText searchEdit = (EditText) findViewById(R.id.edtSpecialist);
		searchEdit.addTextChangedListener(new SpecialistSearchWatcher(this, searchEdit));
		findViewById(R.id.clearButton).setOnClickListener(new SpecialistFilterCloseListener(this));
		findViewById(R.id.layoutBack).setOnClickListener(new SpecialistBackClickListener(this));
		findViewById(R.id.layoutLocation).setOnClickListener(new SpecialistLocationClickListener(this));

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new SpecialistCancelListener(this));
		progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
		progressDialog.show();
		ApiClient.init(this);
		// An error is passed on as a null reply, which makes the JSON parse in showSpecialists
		// fail and so shows the not-found toast.
		ApiClient.getSpecialities(this::showSpecialists, error -> showSpecialists(null));
	}

	/** Lists the specializations of the reply; no usable reply shows the not-found toast. */
	void showSpecialists(String response) {
		// Closed first on every path, success or failure.
		progressDialog.dismiss();
		try {
			JSONObject reply = new JSONObject(response);
			// The reply must carry a "specialities" array; Gson turns its elements into
			// SpecialistInfo, and the list and adapter are rebuilt on each reply.
			specialistList = new ArrayList<>(Arrays.asList(
					new Gson().fromJson(reply.getJSONArray("specialities").toString(), SpecialistInfo[].class)));
			specialistAdapter = new SpecialistAdapter(this, R.layout.specialist_list_item, specialistList);
			specialistListView.setAdapter(specialistAdapter);
		} catch (Exception e) {
			Toast.makeText(this, AppUtils.formatMessage(this, getString(R.string.recordNotFound)), Toast.LENGTH_SHORT).show();
		}
	}

	void filterSpecialists(ArrayList<SpecialistInfo> specialists) {
		// Needs specialistAdapter, which showSpecialists only creates after a reply parses; the
		// filter text used is the searchText field.
		specialistAdapter.filter(searchText);
	}

	void updateLocation() {
		Intent intent = new Intent(this, LocationUpdateActivity.class);
		// Passes "non_splash_screen" under calling_screen_key, as the other screens here do when
		// they open LocationUpdateActivity.
		intent.putExtra("calling_screen_key", "non_splash_screen");
		startActivity(intent);
	}

	/** Returns the chosen specialization to the doctors tab. */
	public void onApply(View view) {
		if (isSpecialistSelected) {
			// Without a pick no result is set, so the caller gets the default RESULT_CANCELED and
			// keeps its current specialization.
			setResult(RESULT_OK, new Intent().putExtra("key_specialistID", specialistId).putExtra("key_specialist", specialistName));
		}
		finish();
	}
}
