package com.galnotix;

import android.content.Intent;
import android.view.View;

import com.google.a.c.a.bc;

class ProfileTabClickListener2 implements View.OnClickListener {
    final HealthyDealsActivity activity;

    ProfileTabClickListener2(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches to the profile tab and finishes this screen, so Back does not return here.
     */
    public void onClick(View v) {
        activity.tracker.a(bc.a(activity.getResources().getString(R.string.healthy_deals_tab), "Profile Tab", "Profile Tab", null).a());
        Intent i = new Intent(activity, ProfileActivity.class);
        // setFlags replaces any flags already on the intent.
        i.setFlags(65536);
        activity.startActivity(i);
        activity.finish();
    }
}
