/*
 * Lists the doctors of one specialization near the user's stored location. loadDoctors resets
 * paging and starts DoctorListTask for the first page. loadMoreDoctors runs LoadMoreTask off the
 * main thread and hands each page to showMoreDoctors, which appends to doctorList and disables
 * further pulls once a page comes back empty. filterDoctors narrows the shown list to filterText,
 * the name search runs AutoCompleteTask, and the specialization screen returns a result that
 * restarts the load.
 */
package com.galnotix;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnotix.adapters.AutoCompleteDoctorSearchAdapter;
import com.galnotix.adapters.DoctorListAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.AutoCompleteInfo;
import com.galnotix.datainfo.ProfileInfo;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.pulltorefresh.library.PullToRefreshListView;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.AppProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The doctors tab: the doctors of the chosen specialization ("-999": all) nearest to the stored
 * location, with load-more, a local filter, a name search and the specialization filter screen.
 */
public class SpecialistDoctorsActivity extends Activity {

	PullToRefreshListView doctorListView;
	ArrayList<ProfileInfo> doctorList;
	DoctorListAdapter doctorListAdapter;
	DoctorListTask doctorListTask;
	String specialistId;
	TextView specialityTextView;
	EasyTracker tracker;

	/** The load-more progress; cancelling it abandons the screen. */
	AppProgressDialog customProgressBar;
	boolean progressCancelled = false;
	/**
	 * Static, so it is shared by all instances; onCreate resets it to false for each new screen.
	 */
	static boolean loadingCancelled = false;
	boolean allDoctorsLoaded = false;
	boolean isLoadingMore = false;
	String filterText = "";

	AutoCompleteTextView searchView;
	View searchLayout, headerLayout, listLayout;
	ArrayList<AutoCompleteInfo> autoCompleteList;
	AutoCompleteDoctorSearchAdapter autoCompleteAdapter;
	Toast searchToast;
	boolean recordNotFoundShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.specialist_doctors_screen);
		tracker = EasyTracker.getInstance(this);
		loadingCancelled = false;
		specialistId = getIntent().getStringExtra("key_specialistID");
		specialityTextView = (TextView) findViewById(R.id.gp_text_specialistd);
		specialityTextView.setText(getIntent().getStringExtra("key_specialist"));
		((TextView) findViewById(R.id.title)).setText(AppPreferences.getString("current_user_sub_locality", ""));
		((TextView) findViewById(R.id.subtitle)).setText(AppPreferences.getString("current_user_location", ""));

		doctorListView = (PullToRefreshListView) findViewById(R.id.profilelistview);
		// Only pulls at the end of the list are offered; showMoreDoctors switches this to DISABLED
		// once every doctor is loaded.
		doctorListView.setMode(Mode.PULL_FROM_END);
		doctorListView.setOnItemClickListener(new DoctorItemClickListener(this));
		doctorListView.setOnRefreshListener(new DoctorListRefreshListener(this));
		EditText filterEdit = (EditText) findViewById(R.id.searchedittext);
		filterEdit.addTextChangedListener(new FilterTextWatcher(this, filterEdit));

		searchLayout = findViewById(R.id.search_lyt);
		headerLayout = findViewById(R.id.ab_titles_lyt);
		listLayout = findViewById(R.id.mainLayout);
		searchView = (AutoCompleteTextView) findViewById(R.id.search_input_et);
		searchView.addTextChangedListener(new DoctorSearchTextWatcher(this, searchView));

		findViewById(R.id.layoutLocation).setOnClickListener(new DoctorsUpdateLocationClickListener(this));
		findViewById(R.id.refresh).setOnClickListener(new RetryClickListener(this));
		loadDoctors();
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/** Loads the first page of the current specialization; offline, the no-network panel shows. */
	void loadDoctors() {
		allDoctorsLoaded = false;
		// Dropping last_count, which showMoreDoctors sets to the number of doctors held, restarts
		// the count for the new load.
		AppPreferences.remove("last_count");
		// When offline, no task starts and only the no-network panel is shown.
		if (isNetworkAvailable()) {
			findViewById(R.id.layoutNoNetWork).setVisibility(View.GONE);
			doctorListTask = new DoctorListTask(this, specialistId);
			doctorListTask.execute();
		} else {
			findViewById(R.id.layoutNoNetWork).setVisibility(View.VISIBLE);
		}
	}

	boolean isNetworkAvailable() {
		return AppUtils.isNetworkAvailable(this);
	}

	void updateLocation() {
		Intent intent = new Intent(this, LocationUpdateActivity.class);
		intent.putExtra("calling_screen_key", "non_splash_screen");
		startActivity(intent);
	}

	/** Shows the doctors whose name contains filterText. */
	void filterDoctors(ArrayList<ProfileInfo> doctors) {
		ArrayList<ProfileInfo> shown = new ArrayList<>();
		for (ProfileInfo doctor : doctors) {
			// filterText is matched as it is against the lower-cased name, so it must be lower
			// case to match: "Anil Rao" becomes "anil rao", which contains "rao" but not "Rao".
			// Doctors without a name are never shown.
			if (doctor.getProfileName() != null && doctor.getProfileName().toLowerCase(Locale.getDefault()).contains(filterText)) {
				shown.add(doctor);
			}
		}
		// A new adapter over the matches only; doctorList itself is left as it is for later pages.
		doctorListView.setAdapter(new DoctorListAdapter(this, R.layout.profile_list_item, shown, specialistId));
	}

	void searchDoctors(String searchText) {
		findViewById(R.id.globalprogressBar).setVisibility(View.VISIBLE);
		new AutoCompleteTask(this, searchText).execute();
	}

	void onSuggestionsLoaded() {
		findViewById(R.id.globalprogressBar).setVisibility(View.GONE);
	}

	/** The search icon opens the name search in place of the header and the list; tapped again, closes it. */
	public void onSearchClick(View view) {
		// The visibility of the search layout decides the direction: hidden means open, so one tap
		// opens it and the next closes it, with the header and list always shown opposite to it.
		boolean open = searchLayout.getVisibility() != View.VISIBLE;
		searchLayout.setVisibility(open ? View.VISIBLE : View.GONE);
		headerLayout.setVisibility(open ? View.GONE : View.VISIBLE);
		listLayout.setVisibility(open ? View.GONE : View.VISIBLE);
	}

	/** Opens the specialization filter; its choice comes back in onActivityResult. */
	public void onFilterClick(View view) {
		startActivityForResult(new Intent(this, SpecialistActivity.class), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SpecialistActivity only returns RESULT_OK with both extras when a specialization was
		// picked; a plain back leaves the current list.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			specialistId = data.getStringExtra("key_specialistID");
			specialityTextView.setText(data.getStringExtra("key_specialist"));
			loadDoctors();
		}
	}

	final void loadMoreDoctors(String specialistId, String offset) {
		// A fresh dialog for each page; showMoreDoctors dismisses whatever customProgressBar holds
		// when the reply arrives.
		customProgressBar = new AppProgressDialog(this);
		customProgressBar.setCancelable(true);
		customProgressBar.setOnCancelListener(new ProgressCancelListener(this));
		customProgressBar.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
		customProgressBar.show();
		new LoadMoreTask().execute(specialistId, offset);
	}

	/** Appends a page of doctors; an empty or unreadable page ends the loading of more. */
	void showMoreDoctors(String response) {
		customProgressBar.dismiss();
		isLoadingMore = false;
		// Ends the pull indicator on every reply, including one that fails to parse below.
		doctorListView.onRefreshComplete();
		try {
			// An unreadable reply throws here, and the catch marks every doctor as loaded, which
			// disables further pulls.
			JSONArray rows = new JSONArray(response);
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				ProfileInfo doctor = new ProfileInfo();
				doctor.setProfileId(row.getString("id"));
				doctor.setProfileName((row.getString("firstname") + " " + row.getString("middlename") + " "
						+ row.getString("lastname")).replaceAll("\\s+", " ").trim());
				doctor.setSpecialityName(row.optString("specialityName", null));
				doctor.setProfileDesignation(row.optString("qualification", null));
				doctor.setProfileDistance(row.optString("distance", null));
				doctor.setProfileRating(row.optString("avgrate", null));
				doctor.setHospitalName(row.optString("hospitalName", null));
				doctorList.add(doctor);
			}
			// Only an empty page ends paging, so one more request that returns nothing follows the
			// last page that had rows.
			allDoctorsLoaded = rows.length() == 0;
			// Stores the running total of doctors held, for example "40" after pages of 25 and 15.
			AppPreferences.putString("last_count", "" + doctorList.size());
			// With no filter, doctorListAdapter is only told of the change; with a filter, the
			// whole of doctorList is filtered again so new matches appear.
			if (filterText.equals("")) {
				doctorListAdapter.notifyDataSetChanged();
			} else {
				filterDoctors(doctorList);
			}
		} catch (Exception e) {
			// Rows read before the failure stay in doctorList, but paging stops.
			allDoctorsLoaded = true;
		}
		doctorListView.setMode(allDoctorsLoaded ? Mode.DISABLED : Mode.PULL_FROM_END);
	}

	class LoadMoreTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			// Runs off the main thread; the coordinates come from preferences and default to empty
			// strings.
			return new ApiClient().getSpecialistDoctors(params[0], AppPreferences.getString("latitude", ""),
					AppPreferences.getString("longitude", ""), params[1]);
		}

		@Override
		protected void onPostExecute(String response) {
			showMoreDoctors(response);
		}
	}
}
