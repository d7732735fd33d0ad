/*
 * Handles the update location tap on the medical reports screen: it raises the shared request
 * flag, logs a Parent Record event and asks the activity to update its location.
 */
package com.galnotix;

import android.view.View;

class ReportsUpdateLocationClickListener implements View.OnClickListener {
    private final MedicalReportsActivity activity;

    ReportsUpdateLocationClickListener(MedicalReportsActivity medicalReportsActivity) {
        activity = medicalReportsActivity;
    }

    @Override
    public void onClick(View view) {
        // This is a static flag. It is set before updateLocation() runs, so that call already sees
        // it as true.
        MedicalReportsActivity.updateLocationRequested =true;

        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Parent Record", "Update Location", "Update Location", null).build());


        activity.updateLocation();

    }
}
