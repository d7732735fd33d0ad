package com.galnotix;

import android.content.Intent;
import android.view.View;

class ProfileDoctorTabClickListener implements View.OnClickListener {

    final ProfileActivity activity;
    ProfileDoctorTabClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Doctor Tab", "Doctor Tab", null).build());

        // Passes the fixed id "-999" and an empty name as the specialist extras.
        Intent intent = new Intent(activity, SpecialistDoctorsActivity.class).putExtra("key_specialistID", "-999").putExtra("key_specialist", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Finishing removes the profile screen, so Back does not return to it.
        activity.finish();

    }
}
