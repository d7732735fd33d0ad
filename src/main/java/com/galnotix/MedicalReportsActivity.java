/*
 * Shows the user's medical records. onCreate wires the drawer, back and location controls, binds
 * MedicalRecordsAdapter to the records list, and starts RecordsRefreshTask when a network is
 * available. showRecords then turns the reply into records and updates the list. A granted storage
 * permission for request 1000 resumes the download at selectedPosition. The static instance lets
 * other classes reach the screen.
 */
package com.galnotix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.galnotix.datainfo.MedicalRecordInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's medical records: each with its doctor or hospital, its date and its pictures, which
 * can be viewed, downloaded and deleted; a new one is added on the upload screen.
 */
public class MedicalReportsActivity extends Activity {

    /**
     * Set in onCreate to the screen created most recently.
     */
    private static MedicalReportsActivity instance;
    /** Set when the screen is left to update the location. */
    static boolean updateLocationRequested = false;

    EasyTracker tracker;
    DrawerLayout drawerLayout;
    ImageView menuIcon;
    boolean drawerOpen = false;
    ListView recordListView;
    TextView noRecordView;

    /**
     * Created once and handed to the adapter. showRecords clears and refills this same object and
     * never replaces it.
     */
    ArrayList<MedicalRecordInfo> records = new ArrayList<MedicalRecordInfo>();
    MedicalRecordsAdapter adapter;
    ProgressDialog progressDialog;
    CancelDialogListener cancelListener = new CancelDialogListener(this);
    /** Set when the list is reloaded after a record was deleted. */
    boolean recordsUpdated = false;
    /** The row whose download waits for the storage permission. */
    int selectedPosition;

    String startStats;
    String endStats;
    String serverProcessTime;
    String totalTime;
    String apiTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, after which window features can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.medical_report_layout);
        instance = this;
        tracker = EasyTracker.getInstance(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        menuIcon = (ImageView) findViewById(R.id.headerImage);
        recordListView = (ListView) findViewById(R.id.medicalRecordListView);
        noRecordView = (TextView) findViewById(R.id.txtNoRecordFound);
        ((TextView) findViewById(R.id.tv_location)).setText(AppPreferences.getString("current_user_location", ""));

        drawerLayout.setDrawerListener(new MedicalReportsDrawerToggle(this, this, drawerLayout, R.drawable.menu_icon_closed,
                R.string.app_name, R.string.app_name));
        findViewById(R.id.imgBack).setOnClickListener(new BackButtonClickListener(this));
        findViewById(R.id.layoutLocation).setOnClickListener(new ReportsUpdateLocationClickListener(this));

        // The adapter holds the same records object, so a refill shows after notifyDataSetChanged.
        adapter = new MedicalRecordsAdapter(this, records);
        recordListView.setAdapter(adapter);

        // Back from a successful upload: thank the user once.
        if ("UploadMedicalRecord".equals(getIntent().getStringExtra("CALLING_SCREEN"))
                && AppPreferences.getBoolean("show_thanks_message", false)) {
            // Cleared before the toast, so the thanks shows only once even if the screen opens
            // again with the same extra.
            AppPreferences.putBoolean("show_thanks_message", false);
            Toast.makeText(this, getString(R.string.medicalReportThankYou), Toast.LENGTH_LONG).show();
        }

        // When offline, the list is hidden, the no-network view shows and nothing is fetched.
        if (AppUtils.isNetworkAvailable(this)) {
            new RecordsRefreshTask(this).execute();
        } else {
            recordListView.setVisibility(View.GONE);
            findViewById(R.id.layoutNoNetWork).setVisibility(View.VISIBLE);
        }
    }

    /** The records of the reply, or the no-network view when there is none. */
    final void showRecords(String response) {
        // The dialog may never have been created or shown, hence both checks.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        recordsUpdated = false;
        // A null reply is shown the same way as having no network.
        if (response == null) {
            recordListView.setVisibility(View.GONE);
            findViewById(R.id.layoutNoNetWork).setVisibility(View.VISIBLE);
            return;
        }
        // Cleared before parsing, so a reply that fails partway keeps only the records parsed
        // before the error. For example, a bad second entry of three leaves one record.
        records.clear();
        try {
            JSONArray array = new JSONObject(response).getJSONArray("records");
            for (int i = 0; i < array.length(); i++) {
                // Gson maps each JSON object onto MedicalRecordInfo by field name.
                records.add(new Gson().fromJson(array.getJSONObject(i).toString(), MedicalRecordInfo.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so the list always matches records.
        adapter.notifyDataSetChanged();
        // The no-record text shows when nothing parsed, for example an empty array or a reply
        // without "records".
        noRecordView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The add control: a new record on the upload screen. */
    public void onAddRecord(View view) {
        startActivity(new Intent(this, UploadMedicalReportActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 1000, with its first permission granted, resumes the download; a denial
        // does nothing. selectedPosition must already hold the row that asked.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.handleDownload(selectedPosition);
        }
    }

    final void updateLocation() {
        Intent intent = new Intent(this, LocationUpdateActivity.class);
        // This extra tells the location screen it was not opened from the splash.
        intent.putExtra("calling_screen_key", "non_splash_screen");
        startActivity(intent);
    }

    /**
     * Returns null before the first onCreate.
     */
    public static MedicalReportsActivity getInstance() {
        return instance;
    }
}
