package com.galnotix.utils;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;

/**
 * Tells the server in the background that the user's session goes on (the screens run it from
 * onResume after storing last_track_req_time). The two params are sent as they are given.
 */
public class SessionTask extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        return new ApiClient().trackSession(params[0], params[1]);
    }
}
