package com.galnotix;

import android.view.View;

class UpdateLocationFlagClickListener implements  View.OnClickListener {

    final ProfileActivity p;
    UpdateLocationFlagClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View arg0) {
        // Unlike ProfileUpdateLocationClickListener, this marks a child screen as opened before the
        // update starts.
        ProfileActivity.childScreenOpened = true;
        p.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Update Location", "Update Location", null).build());
        p.updateLocation();

    }
}
