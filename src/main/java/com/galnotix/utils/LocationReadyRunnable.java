/*
 * Closes the activity's fetching dialog if it is still open.
 */
package com.galnotix.utils;

/**
 * Runs on the main looper once a location is stored, the detected one or the default: the
 * fetching dialog closes.
 */
class LocationReadyRunnable implements Runnable {

    final LocationActivity activity;

    LocationReadyRunnable(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check makes a second run, or a run after the dialog has closed, do nothing.
        if (activity.mDialog.isShowing()) {
            activity.mDialog.dismiss();
        }
    }
}
