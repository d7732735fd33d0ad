package com.galnotix;

import android.content.Intent;
import android.view.View;

class ProfileBlogTabClickListener implements View.OnClickListener {

    final ProfileActivity activity;
    ProfileBlogTabClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Blog Tab", "Blog Tab", null).build());
        Intent intent = new Intent(activity, BlogList.class);
        // NO_ANIMATION makes the tab switch instant.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Finishing removes the profile screen, so Back does not return to it.
        activity.finish();

    }
}
