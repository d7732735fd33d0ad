/*
 * Shows the hospitals near the stored location as a paged list and swaps in a search result list
 * while the user types. onCreate wires the list, search box and tab bar, then loads the first page
 * behind a progress dialog. Each page comes back through HospitalsLoadTask into showHospitals,
 * which stores the next offset in the last_count preference. searchHospitals and showSearchResults
 * switch between the hospital list, the result list and the no-result text.
 */
package com.galnotix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.galnotix.adapters.HospitalsAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.AutoCompleteInfo;
import com.galnotix.datainfo.HospitalInfo;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.pulltorefresh.library.PullToRefreshListView;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.AppProgressDialog;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The hospital list tab: the hospitals nearest the stored location, a page at a time, and a
 * search over doctors and hospitals.
 */
public class HospitalsActivity extends Activity {

    private static HospitalsActivity instance;
    /** Set when the screen is left for a search result or closed by cancelling its load. */
    static boolean isReturning = false;

    EasyTracker tracker;
    PullToRefreshListView pullToRefreshListView;
    ListView searchResultsList;
    TextView noResultView;
    ArrayList<HospitalInfo> hospitals = new ArrayList<HospitalInfo>();
    private HospitalsAdapter adapter;

    /**
     * The latest page request; every load replaces it.
     */
    AsyncTask<String, Void, String> loadTask;
    AppProgressDialog progressDialog;
    boolean cancelled = false;
    /**
     * True once the loaded count reaches the server's totalCount; pulling from the end is then
     * turned off.
     */
    boolean reachedEnd = false;
    /**
     * When true, the next showHospitals appends instead of replacing; showHospitals clears it
     * again.
     */
    boolean isLoadingMore = false;

    Handler pollHandler = new HospitalsHandler(this);
    Timer searchTimer;
    String pendingSearch = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hospitals_screen);
        instance = this;
        tracker = EasyTracker.getInstance(this);
        ApiClient.init(this);

        ((TextView) findViewById(R.id.txtHeader)).setText(AppPreferences.getString("current_user_location", ""));
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.hospitalListView);
        searchResultsList = (ListView) findViewById(R.id.globalListView);
        noResultView = (TextView) findViewById(R.id.txtNoFilterResultFound);

        // Paging stays off until the first page shows whether more remain.
        pullToRefreshListView.setMode(Mode.DISABLED);
        pullToRefreshListView.setOnRefreshListener(new HospitalsRefreshListener(this));
        pullToRefreshListView.setOnItemClickListener(new HospitalsItemClickListener(this));
        searchResultsList.setOnItemClickListener(new HospitalsSearchResultClickListener(this));
        ((EditText) findViewById(R.id.searchedittext)).addTextChangedListener(new HospitalsSearchTextWatcher(this));
        setupTabs();

        // Without a connection no request is made, and the no-network layout replaces the list.
        if (isNetworkAvailable()) {
            loadHospitals();
        } else {
            pullToRefreshListView.setVisibility(View.GONE);
            findViewById(R.id.layoutNoNetWork).setVisibility(View.VISIBLE);
        }
    }

    private void setupTabs() {
        TextView hospitalText = (TextView) findViewById(R.id.hospital_tv);
        hospitalText.setTextColor(getResources().getColor(R.color.screen_header));
        hospitalText.setTypeface(Typeface.DEFAULT_BOLD);
        findViewById(R.id.hospital_view).setVisibility(View.VISIBLE);

        findViewById(R.id.doctor).setOnClickListener(new HospitalsDoctorTabClickListener(this));
        findViewById(R.id.deals).setOnClickListener(new HospitalsHealthyDealsTabClickListener(this));
        findViewById(R.id.blog).setOnClickListener(new HospitalsBlogTabClickListener(this));
        findViewById(R.id.profile).setOnClickListener(new HospitalsProfileTabClickListener(this));
        findViewById(R.id.layoutLocation).setOnClickListener(new HospitalsUpdateLocationClickListener(this));
    }

    boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(this);
    }

    /** The first page, behind the progress dialog; cancelling it closes the screen. */
    private void loadHospitals() {
        progressDialog = new AppProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new HospitalsCancelListener(this));
        progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
        progressDialog.show();
        // Offset 0 asks for the first page.
        loadTask = new HospitalsLoadTask(this).execute("0");
    }

    /** The next page, from the offset; it is appended to the list. */
    final void requestHospitals(String offset) {
        loadTask = new HospitalsLoadTask(this).execute(offset);
    }

    final void showHospitals(String response) {
        // Only the first load shows a dialog; later pages arrive without one, hence the check.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Ends the pull-to-refresh animation before parsing, so it stops even if the reply is bad.
        pullToRefreshListView.onRefreshComplete();
        if (!isLoadingMore) {
            hospitals.clear();
        }
        // Cleared before parsing, so a failed page does not make the next reply append.
        isLoadingMore = false;
        try {
            JSONObject json = new JSONObject(response);
            JSONArray array = json.getJSONArray("hospitals");
            for (int i = 0; i < array.length(); i++) {
                hospitals.add(new Gson().fromJson(array.getJSONObject(i).toString(), HospitalInfo.class));
            }
            // The offset of the next page, as the pull-to-refresh listener reads it.
            AppPreferences.putString("last_count", "" + hospitals.size());
            // For example, with totalCount 45 and pages of 20, the list holds 20 and then 40, and
            // pull from end stays on. At 45 reachedEnd becomes true and paging is turned off.
            reachedEnd = hospitals.size() >= json.getInt("totalCount");
            pullToRefreshListView.setMode(reachedEnd ? Mode.DISABLED : Mode.PULL_FROM_END);
            if (hospitals.size() == 0) {
                Toast.makeText(this, getString(R.string.No_RecordFoundHos), Toast.LENGTH_SHORT).show();
            }
            // The adapter is built once over the same hospitals list, so later pages only need
            // notifyDataSetChanged.
            if (adapter == null) {
                adapter = new HospitalsAdapter(this, hospitals);
                pullToRefreshListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any parse failure turns paging off and shows a toast; hospitals added before the
            // failure stay in the list.
            pullToRefreshListView.setMode(Mode.DISABLED);
            Toast.makeText(this, getString(R.string.errorMesg_CityCancel), Toast.LENGTH_SHORT).show();
        }
    }

    /** An empty query brings the hospital list back; three characters or more search. */
    final void searchHospitals(String query) {
        // For example, "ab" sends nothing and leaves the current view, while "abc" searches from
        // offset 0. Clearing the box cancels requests and shows the hospital list again.
        if (query.length() == 0) {
            ApiClient.cancelRequests();
            searchResultsList.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            pullToRefreshListView.setVisibility(View.VISIBLE);
        } else if (query.length() > 2) {
            // A failed search passes null to showSearchResults, which hands it to
            // GlobalSearchTask.readResults.
            ApiClient.globalSearch(this::showSearchResults, error -> showSearchResults(null), query, "0");
        }
    }

    final void showSearchResults(String response) {
        ArrayList<AutoCompleteInfo> results = GlobalSearchTask.readResults(response);
        // The hospital list is hidden for any answer; exactly one of the result list and the
        // no-result text is then shown.
        pullToRefreshListView.setVisibility(View.GONE);
        searchResultsList.setAdapter(new ArrayAdapter<AutoCompleteInfo>(this, android.R.layout.simple_list_item_1, results));
        searchResultsList.setVisibility(results.size() > 0 ? View.VISIBLE : View.GONE);
        noResultView.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
    }

    final void updateLocation() {
        Intent intent = new Intent(this, LocationUpdateActivity.class);
        // Tells LocationUpdateActivity that the caller is not the splash screen.
        intent.putExtra("calling_screen_key", "non_splash_screen");
        startActivity(intent);
    }

    /**
     * Returns the last created screen; each onCreate overwrites it.
     */
    public static HospitalsActivity getInstance() {
        return instance;
    }
}
