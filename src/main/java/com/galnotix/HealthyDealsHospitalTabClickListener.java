/*
 * Hospital tab on the healthy deals screen: it logs a tab event, clears two thanks-message
 * preferences, closes any open hospitals screen, starts a fresh one without animation and finishes
 * this screen.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.utils.AppPreferences;

class HealthyDealsHospitalTabClickListener implements View.OnClickListener {
    final HealthyDealsActivity activity;

    HealthyDealsHospitalTabClickListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The event category comes from the healthy_deals_tab string resource, so it follows the
        // active locale's resources.
        activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_tab), "Hospital Tab", "Hospital Tab", null).build());
        // Both thanks-message flags are cleared before the hospitals screen opens.
        AppPreferences.putBoolean("show_thanks_message", false);
        AppPreferences.putBoolean("show_thanks_message_hospital", false);
        // An existing hospitals instance is finished first, so it is not left beneath the new one.
        if (HospitalsActivity.getInstance() != null){
            HospitalsActivity.getInstance().finish();
        }
        Intent i = new Intent(activity, HospitalsActivity.class);
        // setFlags replaces rather than adds, so NO_ANIMATION is the only flag on this intent.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(i);
        activity.finish();
    }
}
