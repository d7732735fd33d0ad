package com.galnotix;

import android.view.View;

import com.google.a.c.a.bc;

class UpdateLocationClickListener implements View.OnClickListener {
    final HealthyDealsActivity activity;

    UpdateLocationClickListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the tap under the healthy deals tab, then hands over to the activity's location update.
     */
    public void onClick(View v) {
        activity.tracker.a(bc.a(activity.getResources().getString(R.string.healthy_deals_tab), "Update Location", "Update Location", null).a());
        activity.openLocationUpdate();
    }
}
