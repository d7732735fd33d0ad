package com.galnotix;

import android.view.View;

class UpdateLocationFlagClickListener implements  View.OnClickListener {

    final ProfileActivity p;
    UpdateLocationFlagClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View arg0) {
        // Unlike UpdateLocationClickListener4, this marks a child screen as opened before the
        // update starts.
        ProfileActivity.childScreenOpened = true;
        p.tracker.a(com.google.a.c.a.bc.a("Profile Tab", "Update Location", "Update Location", null).a());
        p.updateLocation();

    }
}
