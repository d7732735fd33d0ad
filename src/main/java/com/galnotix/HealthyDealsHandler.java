/*
 * Turns any message posted to it into a rerun of the activity's search with the current search
 * field; the message contents are ignored.
 */
package com.galnotix;

import android.os.Handler;
import android.os.Message;

class HealthyDealsHandler extends Handler {

    final HealthyDealsActivity activity;

    HealthyDealsHandler(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.onSearchChanged(activity.searchEditText);
    }
}
