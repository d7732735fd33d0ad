/*
 * The blog tab button on the profile screen. It logs a "Blog Tab" event, starts BlogList without a
 * transition and closes the profile activity, so the tabs replace one another.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

class ProfileBlogTabClickListener implements View.OnClickListener {

    final ProfileActivity p;
    ProfileBlogTabClickListener(ProfileActivity pa) {
        p =  pa;
    }

    @Override
    public void onClick(View v){
        p.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Blog Tab", "Blog Tab", null).build());
        Intent intent = new Intent(p, BlogList.class);
        // NO_ANIMATION makes the tab switch instant.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        p.startActivity(intent);
        // Finishing removes the profile screen, so Back does not return to it.
        p.finish();

    }
}
