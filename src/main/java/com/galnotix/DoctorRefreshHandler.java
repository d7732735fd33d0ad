/*
 * A Handler bound to the main looper of the given activity, so anything sent to it runs on the UI
 * thread, whichever thread builds it.
 */
package com.galnotix;

import android.os.Handler;

/**
 * The doctor screen's handler: it posts the details refresh (DoctorRefreshRunnable) to the main
 * thread when the screen is back from the rating screens.
 */
class DoctorRefreshHandler extends Handler {

    final DoctorDetailsActivity activity;

    DoctorRefreshHandler(DoctorDetailsActivity activity) {
        super(activity.getMainLooper());
        this.activity = activity;
    }
}
