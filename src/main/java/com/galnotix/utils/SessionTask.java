/*
 * Posts a session-tracking call on a background thread, using the stored user_id, device_details
 * and last_track_req_time. The two execute arguments fill its last two parameters, and calling
 * execute with fewer than two arguments throws an index error.
 */
package com.galnotix.utils;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;

/**
 * Reports the user's session to the server with the time stored in last_track_req_time;
 * execute(status, details).
 */
public class SessionTask extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        return new ApiClient().trackSession(AppPreferences.getString("user_id", "0"),
                AppPreferences.getString("device_details", ""),
                AppPreferences.getString("last_track_req_time", "0"), params[0], params[1]);
    }
}
