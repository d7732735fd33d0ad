/*
 * Fetches a page of hospitals off the main thread through ApiClient, then passes the raw reply
 * string to the activity's showHospitals on the main thread.
 */
package com.galnotix;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;

/**
 * Loads one page of the hospitals nearest the stored location, from the offset given to execute.
 */
class HospitalsLoadTask extends AsyncTask<String, Void, String> {
    final HospitalsActivity activity;

    HospitalsLoadTask(HospitalsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... offset) {
        // Missing coordinates are sent as empty strings. Only the first argument given to execute
        // is read, as the offset.
        return new ApiClient().getHospitals(AppPreferences.getString("latitude", ""),
                AppPreferences.getString("longitude", ""), offset[0]);
    }

    @Override
    protected void onPostExecute(String response) {
        activity.showHospitals(response);
    }
}
