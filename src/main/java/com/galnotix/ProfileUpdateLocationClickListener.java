/*
 * The listener for the profile's location row. It sends an "Update Location" event, then calls
 * ProfileActivity.updateLocation, which opens LocationUpdateActivity marked as not called from the
 * splash screen.
 */
package com.galnotix;

import android.view.View;

class ProfileUpdateLocationClickListener implements View.OnClickListener {

    final ProfileActivity p;
    ProfileUpdateLocationClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View arg0) {
        // The event is logged before the update starts; unlike the flag listener, this one leaves
        // childScreenOpened unchanged.
        p.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Update Location", "Update Location", null).build());
        p.updateLocation();

    }
}
