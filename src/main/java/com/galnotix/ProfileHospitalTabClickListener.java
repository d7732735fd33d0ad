/*
 * The hospital tab button on the profile screen. It logs a "Hospital Tab" event and clears both
 * thanks-message preferences. It then finishes any live HospitalsActivity, starts a new one with
 * no transition, and closes the profile activity.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

import com.galnotix.utils.AppPreferences;

class ProfileHospitalTabClickListener implements View.OnClickListener {

    final ProfileActivity p;
    ProfileHospitalTabClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View v){
        p.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Hospital Tab", "Hospital Tab", null).build());

        // Both thanks-message flags are cleared before the hospital list opens.
        AppPreferences.putBoolean("show_thanks_message", false);
        AppPreferences.putBoolean("show_thanks_message_hospital", false);
        // Any running hospital list is finished first, so the start below opens a fresh instance
        // rather than a second copy.
        if(HospitalsActivity.getInstance() != null)
            HospitalsActivity.getInstance().finish();

        Intent intent = new Intent(p, HospitalsActivity.class);
        // NO_ANIMATION makes the tab switch instant, as in the other tab listeners.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        p.startActivity(intent);
        // Closing the profile screen means Back does not return to it.
        p.finish();

    }
}
