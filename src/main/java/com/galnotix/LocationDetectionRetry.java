/*
 * Retries location detection. When the network is up, it removes the pending retryTask from the
 * detection's handler and calls detectLocation. Otherwise it posts itself again after 3000 ms,
 * repeating until the network returns.
 */
package com.galnotix;

import android.util.Log;

import com.galnotix.utils.AppUtils;

class LocationDetectionRetry implements Runnable {
    final AutoDetection detection;

    LocationDetectionRetry(AutoDetection detection) {
        this.detection = detection;
    }

    @Override
    public void run() {
        Log.i("Inbug", "Inbug Manual runnable run start");
        if (AppUtils.isNetworkAvailable(this.detection)) {
            Log.i("Inbug", "Inbug Manual runnable start loc detection");
            this.detection.handler.removeCallbacks(this.detection.retryTask);
            this.detection.detectLocation();
        } else {
            Log.i("Inbug", "Inbug Manual runnable schedule another call");
            this.detection.handler.postDelayed(this,3000);
        }
    }
}
