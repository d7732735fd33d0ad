/*
 * Runs one global search off the UI thread. onPreExecute shows a cancelable progress dialog,
 * doInBackground fetches the raw reply through ApiClient, and onPostExecute closes the dialog,
 * parses the reply with readResults and switches the home screen's views. The task writes straight
 * into HomeScreen's view fields.
 */
package com.galnotix;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;

import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.AutoCompleteInfo;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.AppProgressDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home screen's global search: doctors and hospitals whose names hold the query, shown in
 * place of the home content.
 */
class GlobalSearchTask extends AsyncTask<String, Void, String> {
    final HomeScreen screen;
    /**
     * Created in onPreExecute and checked again in onPostExecute before it is closed.
     */
    AppProgressDialog progressDialog;

    GlobalSearchTask(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new AppProgressDialog(screen);
        progressDialog.setCancelable(true);
        // The cancel listener gets the screen, not this task.
        progressDialog.setOnCancelListener(new HomeDialogCancelListener(screen));
        progressDialog.setMessage(AppUtils.formatMessage(screen, screen.getString(R.string.screenLoading)));
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... query) {
        // Only query[0] is sent; any further arguments are ignored.
        return new ApiClient().globalSearch(query[0]);
    }

    @Override
    protected void onPostExecute(String response) {
        // The dialog may already be gone if the user cancelled it, so it is dismissed only when
        // still showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ArrayList<AutoCompleteInfo> results = readResults(response);
        // Any result shows the results list and footer in place of the default content; no results
        // show the no-result text instead.
        if (results.size() > 0) {
            screen.searchListView.setVisibility(View.GONE);
            // Rows use the platform one-line layout, so each row shows its AutoCompleteInfo's
            // toString().
            screen.searchResultsView.setAdapter(new ArrayAdapter<AutoCompleteInfo>(screen, android.R.layout.simple_list_item_1, results));
            screen.searchResultsView.setVisibility(View.VISIBLE);
            screen.searchFooterView.setVisibility(View.VISIBLE);
        } else {
            screen.searchListView.setVisibility(View.GONE);
            screen.searchEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The doctors ("doctor") and hospitals ("hospital") of a search reply, typed "Doctor" and
     * "Hospital"; none when the reply is missing, unreadable or not a success.
     */
    static ArrayList<AutoCompleteInfo> readResults(String response) {
        // Filled in order: all doctors, then all hospitals, each in reply order.
        ArrayList<AutoCompleteInfo> results = new ArrayList<AutoCompleteInfo>();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equalsIgnoreCase("success")) {
                String[] keys = {"doctor", "hospital"};
                String[] types = {"Doctor", "Hospital"};
                // The two arrays pair by index, so entries under keys[k] get types[k] as their
                // type.
                for (int k = 0; k < keys.length; k++) {
                    // Each key must be present: if "hospital" is missing, the doctors are already
                    // added, the exception is caught, and the result holds the doctors only.
                    JSONArray array = json.getJSONArray(keys[k]);
                    for (int i = 0; i < array.length(); i++) {
                        AutoCompleteInfo info = new AutoCompleteInfo();
                        info.setId(array.getJSONObject(i).getString("id"));
                        info.setName(array.getJSONObject(i).getString("name"));
                        // locality may be absent and then becomes null; a missing id or name
                        // throws and ends parsing at that row.
                        info.setLocality(array.getJSONObject(i).optString("locality", null));
                        info.setType(types[k]);
                        results.add(info);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null or non-JSON reply, is only logged, and whatever was
            // parsed so far is returned.
            e.printStackTrace();
        }
        return results;
    }
}
