package com.galnotix;

import android.view.View;

/**
 * Retry runs the same location update as DoctorsUpdateLocationClickListener, but records no
 * tracking event.
 */
class RetryClickListener implements View.OnClickListener {
    final SpecialistDoctorsActivity activity;

    RetryClickListener(SpecialistDoctorsActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateLocation();
    }
}
