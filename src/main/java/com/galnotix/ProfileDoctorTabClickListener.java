/*
 * The doctor tab button on the profile screen. It logs a "Doctor Tab" event, opens
 * SpecialistDoctorsActivity with no transition and closes the profile activity, so the tabs
 * replace one another.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

class ProfileDoctorTabClickListener implements View.OnClickListener {

    final ProfileActivity p;
    ProfileDoctorTabClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View v){
        p.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Doctor Tab", "Doctor Tab", null).build());

        // Passes the fixed id "-999" and an empty name as the specialist extras.
        Intent intent = new Intent(p, SpecialistDoctorsActivity.class).putExtra("key_specialistID", "-999").putExtra("key_specialist", "");
        // NO_ANIMATION makes the tab switch instant, as in the other tab listeners.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        p.startActivity(intent);
        // Finishing removes the profile screen, so Back does not return to it.
        p.finish();

    }
}
