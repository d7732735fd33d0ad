/*
 * Location button on the specialist doctors screen: it logs a "Doctor Tab" event, then asks the
 * activity to open its location update flow.
 */
package com.galnotix;

import android.view.View;

/**
 * Performs the same location update as RetryClickListener, but records a tracking event first.
 */
class DoctorsUpdateLocationClickListener implements View.OnClickListener {
    final SpecialistDoctorsActivity activity;

    DoctorsUpdateLocationClickListener(SpecialistDoctorsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Doctor Tab", "Update Location", "Update Location", null).build());
        activity.updateLocation();
    }

}
