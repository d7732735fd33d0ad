package com.galnotix;

import android.content.Intent;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class DealsProfileTabClickListener implements View.OnClickListener {
    final HealthyDealsActivity activity;

    DealsProfileTabClickListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches to the profile tab and finishes this screen, so Back does not return here.
     */
    public void onClick(View v) {
        activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_tab), "Profile Tab", "Profile Tab", null).build());
        Intent i = new Intent(activity, ProfileActivity.class);
        // setFlags replaces any flags already on the intent.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(i);
        activity.finish();
    }
}
