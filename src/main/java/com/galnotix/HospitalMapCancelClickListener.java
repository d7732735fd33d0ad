/*
 * Cancel button handler for the map prompt: it records the cancel in analytics and closes the
 * prompt without opening directions.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

import com.flurry.android.FlurryAgent;

class HospitalMapCancelClickListener implements View.OnClickListener {
    final HospitalDetailsActivity activity;
    /**
     * The map prompt built in customDialogForMapClick, which this button closes.
     */
    final Dialog dialog;

    HospitalMapCancelClickListener(HospitalDetailsActivity hospitalDetailsActivity, Dialog dialog) {
        activity = hospitalDetailsActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        try {
            // If the tracking call throws, dismiss is skipped and the dialog stays open. The
            // exception is only reported to Flurry.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Details", "Map", "Map Dialog Cancel Button", null).build());
            dialog.dismiss();
        } catch (Exception e) {
            FlurryAgent.onError("Exception on click of Cancel button for map", e.getMessage(), e.getClass().getName());
        }
    }
}
