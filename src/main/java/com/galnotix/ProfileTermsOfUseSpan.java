/*
 * A clickable span over the terms-of-use part of the profile's link text. A tap opens the terms
 * page in LoadUrlActivity with the title "TOU" and logs a "Terms of Use" event through the profile
 * activity's tracker.
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class ProfileTermsOfUseSpan extends ClickableSpan {


    final ProfileActivity p;
    ProfileTermsOfUseSpan(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View widget) {
        // The URL goes in the "key" extra and the page title in "title"; the event is logged after
        // launch.
        p.startActivity(new Intent(p, LoadUrlActivity.class).putExtra("key", "https://health-portal.example//portal/termscondition.php").putExtra("title", "TOU"));
        p.tracker.send(MapBuilder.createEvent("Profile Tab", "Terms of Use", "Terms of Use", null).build());

    }
}
