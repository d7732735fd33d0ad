package com.galnotix;

import android.view.View;

class ProfileUpdateLocationClickListener implements View.OnClickListener {

    final ProfileActivity activity;
    ProfileUpdateLocationClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The event is logged before the update starts; unlike the flag listener, this one leaves
        // childScreenOpened unchanged.
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Update Location", "Update Location", null).build());
        activity.updateLocation();

    }
}
