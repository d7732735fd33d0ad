/*
 * OK button handler for the map prompt: it records the choice, asks the details screen to open
 * directions, then closes the prompt.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

import com.flurry.android.FlurryAgent;

class HospitalMapOkClickListener implements View.OnClickListener {
    final HospitalDetailsActivity activity;
    final Dialog dialog;

    HospitalMapOkClickListener(HospitalDetailsActivity hospitalDetailsActivity, Dialog dialog) {
        activity = hospitalDetailsActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        try {
            // Tracking runs first. If it throws, the map is not opened, the dialog stays up, and
            // the error only goes to Flurry.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Details", "Map", "Map Dialog Ok Button", null).build());
            // onMapClicked catches bad stored coordinates itself, so the prompt still closes. With
            // no hospital loaded, the IndexOutOfBoundsException reaches the catch below and the
            // prompt stays open.
            activity.onMapClicked(view);
            dialog.dismiss();
        } catch (Exception e) {
            FlurryAgent.onError("Exception on click of OK button for map", e.getMessage(), e.getClass().getName());
        }
    }
}
