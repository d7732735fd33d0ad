/*
 * Wraps one call to the activity's location-result handler so that it can run on another thread.
 */
package com.galnotix.utils;

/**
 * Handles the newest fix off the main thread (the city lookup is a blocking server call).
 */
class LocationChangedRunnable implements Runnable {

    final LocationActivity activity;

    LocationChangedRunnable(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handleLocationResult();
    }
}
