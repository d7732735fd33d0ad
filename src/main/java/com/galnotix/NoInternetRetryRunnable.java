/*
 * Polls for network availability on the splash screen's delayHandler. Each run either starts the
 * splash tasks or posts itself again 3000 ms later, so the checks repeat until one succeeds.
 */
package com.galnotix;

import com.galnotix.utils.AppUtils;

/**
 * Retries the splash start every 3 s until the network is back, then runs the splash tasks.
 */
class NoInternetRetryRunnable implements Runnable {

    final SplashActivity activity;

    NoInternetRetryRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppUtils.isNetworkAvailable(activity)) {
            activity.startSplashTasks();
        } else {
            // Reposting this same instance lets the handler's removeCallbacks(this) cancel the
            // loop.
            activity.delayHandler.postDelayed(this, 3000);
        }
    }
}
