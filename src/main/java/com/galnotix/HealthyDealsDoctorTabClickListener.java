/*
 * Doctor tab on the healthy deals screen: it logs a tab event, opens the specialist doctors screen
 * with no animation and closes this screen.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class HealthyDealsDoctorTabClickListener implements View.OnClickListener {
    final HealthyDealsActivity activity;

    HealthyDealsDoctorTabClickListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches to the doctors tab with specialist id -999. This screen finishes, so Back does not
     * return here.
     */
    public void onClick(View v) {
        activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_tab), "Doctor Tab", "Doctor Tab", null).build());
        // Both extras are strings: "-999" as key_specialistID and an empty key_specialist.
        Intent i = new Intent(activity, SpecialistDoctorsActivity.class).putExtra("key_specialistID", "-999").putExtra("key_specialist", "");
        // setFlags replaces any flags already on the intent.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(i);
        // finish() runs after startActivity, so this screen closes once the new one has been
        // launched.
        activity.finish();
    }
}
