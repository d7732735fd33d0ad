/*
 * Handles a back-button tap on the medical reports screen by sending an analytics event and then
 * finishing that activity.
 */
package com.galnotix;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    private final MedicalReportsActivity activity;

    BackButtonClickListener(MedicalReportsActivity medicalReportsActivity) {
        activity = medicalReportsActivity;
    }

    @Override
    public void onClick(View view) {
        // The event's category, action and label are fixed strings, and its value is null.
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Parent Record", "Back", "Back", null).build());
        activity.finish();

    }
}
