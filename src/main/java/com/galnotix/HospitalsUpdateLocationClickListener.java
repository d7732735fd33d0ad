/*
 * Starts a location update from the hospitals screen when its location control is tapped, after an
 * event is sent through the activity's tracker. The update itself is left to the activity's
 * updateLocation.
 */
package com.galnotix;

import android.view.View;

class HospitalsUpdateLocationClickListener implements View.OnClickListener {
        final HospitalsActivity activity;

        HospitalsUpdateLocationClickListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The event is logged first, then the location update starts.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "Update Location", "Update Location", null).build());
            activity.updateLocation();
        }
    }
