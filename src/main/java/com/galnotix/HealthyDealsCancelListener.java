/*
 * Shuts the healthy deals screen down when its loading dialog is cancelled. It flags the activity
 * as loading and the class as finishing, calls ApiClient.cancelRequests, closes the dialog if it
 * is still showing, logs a "Device Back" event under the healthy deals tab name, and then
 * finishes.
 */
package com.galnotix;

import android.content.DialogInterface;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.api.ApiClient;

class HealthyDealsCancelListener implements DialogInterface.OnCancelListener {
    final HealthyDealsActivity activity;

    HealthyDealsCancelListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        activity.loading = true;
        HealthyDealsActivity.finishing = true;
        ApiClient.cancelRequests();

        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }
        activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_tab), "Device Back", "Device Back", null).build());
        activity.finish();
    }
}
