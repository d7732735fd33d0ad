/*
 * Shows a long toast with the location error string, using the activity as context; a toast needs
 * a thread with a looper, so this belongs on the main thread.
 */
package com.galnotix.utils;

import android.widget.Toast;

import com.galnotix.R;

/**
 * Tells the user that the location could not be detected.
 */
class LocationToastRunnable implements Runnable {

    final LocationActivity activity;

    LocationToastRunnable(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, activity.getString(R.string.locationError), Toast.LENGTH_LONG).show();
    }
}
