package com.galnotix;

import android.content.Intent;
import android.view.View;

class ProfileHealthyDealsTabClickListener implements View.OnClickListener {

    final ProfileActivity activity;
    ProfileHealthyDealsTabClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Healthy Deals Tab", "Healthy Deals Tab", null).build());
        Intent intent = new Intent(activity, HealthyDealsActivity.class);
        // NO_ANIMATION makes the tab switch instant.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Finishing removes the profile screen, so Back does not return to it.
        activity.finish();
    }
}
