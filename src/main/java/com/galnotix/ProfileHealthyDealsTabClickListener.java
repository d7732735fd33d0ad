/*
 * The Healthy Deals tab button on the profile screen. It logs its event, starts
 * HealthyDealsActivity with no transition and closes the profile activity, so the tabs replace one
 * another and do not stack.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

class ProfileHealthyDealsTabClickListener implements View.OnClickListener {

    final ProfileActivity p;
    ProfileHealthyDealsTabClickListener(ProfileActivity pa) {
        p =  pa;
    }

    @Override
    public void onClick(View v){
        p.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Healthy Deals Tab", "Healthy Deals Tab", null).build());
        Intent intent = new Intent(p, HealthyDealsActivity.class);
        // NO_ANIMATION makes the tab switch instant.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        p.startActivity(intent);
        // Finishing removes the profile screen, so Back does not return to it.
        p.finish();
    }
}
