/*
 * A clickable span over the privacy policy part of the profile's link text. A tap opens the policy
 * page in LoadUrlActivity with the title "PP" and logs a "Privacy Policy" event through the
 * profile's tracker.
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class ProfilePrivacyPolicySpan extends ClickableSpan {

    final ProfileActivity p;
    ProfilePrivacyPolicySpan(ProfileActivity pa) {
        p = pa;
    }
    @Override
    public void onClick(View widget) {
        // The URL goes in the "key" extra and the page title in "title"; the event is logged after
        // launch.
        p.startActivity(new Intent(p, LoadUrlActivity.class).putExtra("key", "https://health-portal.example//portal/privacypolicy.php").putExtra("title", "PP"));
        p.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Profile Tab", "Privacy Policy", "Privacy Policy", null).build());

    }
}
