/*
 * A countdown whose ticks do nothing. When it finishes, it records the timeout in the activity's
 * timing map if timing is on, then applies the default location.
 */
package com.galnotix.utils;

import android.os.CountDownTimer;

import com.galnotix.main.AppConstants;

/**
 * The location fetch timeout: when no result was handled in time, the default location applies.
 */
class LocationFetchTimer extends CountDownTimer {

    final LocationActivity activity;

    LocationFetchTimer(LocationActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.csv_map.put("8_time out", System.currentTimeMillis() + "");
            activity.csv_map.put("A13_def_reason", "Timed out");
        }
        // Runs whether or not timing is on; the map entries are only extras for the log.
        activity.applyDefaultLocation();
    }
}
