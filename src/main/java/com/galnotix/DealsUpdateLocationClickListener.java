package com.galnotix;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class DealsUpdateLocationClickListener implements View.OnClickListener {
    final HealthyDealsActivity activity;

    DealsUpdateLocationClickListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the tap under the healthy deals tab, then hands over to the activity's location update.
     */
    public void onClick(View v) {
        activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_tab), "Update Location", "Update Location", null).build());
        activity.openLocationUpdate();
    }
}
