package com.galnotix;

import android.view.View;

class UpdateLocationFlagClickListener implements  View.OnClickListener {

    final ProfileActivity activity;
    UpdateLocationFlagClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Unlike ProfileUpdateLocationClickListener, this marks a child screen as opened before the
        // update starts.
        ProfileActivity.childScreenOpened = true;
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Update Location", "Update Location", null).build());
        activity.updateLocation();

    }
}
