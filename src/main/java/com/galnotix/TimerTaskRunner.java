/*
 * Bridges a Timer's background thread to the UI: each tick posts the splash's no-internet runnable
 * to its handler.
 */
package com.galnotix;

import java.util.TimerTask;

/**
 * The splash's repeating check: each tick runs the no-internet retry on the UI thread.
 */
class TimerTaskRunner extends TimerTask {

    final SplashActivity activity;

    TimerTaskRunner(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.post(activity.noInternetRunnable);
    }
}
