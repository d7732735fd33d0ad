/*
 * A repeating timer tick that checks connectivity through AppUtils on the timer's own thread. Only
 * while the device is offline does it hand a long noInternet toast to the activity's mHandler, so
 * the toast is built and shown off the timer thread.
 */
package com.galnotix.utils;

import android.widget.Toast;

import com.galnotix.R;

import java.util.TimerTask;

/**
 * LocationActivity's repeating check (startTimer): while the device is offline, each tick says
 * so on the main looper.
 */
class NoInternetTimerTask extends TimerTask {

    final LocationActivity activity;

    NoInternetTimerTask(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, activity.getString(R.string.noInternet), Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
