package com.galnotix;

import android.view.View;

class UpdateLocationClickListener2 implements View.OnClickListener {
        final HospitalsActivity activity;

        UpdateLocationClickListener2(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The event is logged first, then the location update starts.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "Update Location", "Update Location", null).build());
            activity.updateLocation();
        }
    }
