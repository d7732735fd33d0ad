package com.galnotix.utils;

import android.os.AsyncTask;

/**
 * The session task the screens run on resume; its work comes with the location issue.
 */
public class SessionTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... params) {
        return null;
    }
}
