/*
 * A span over the terms of use link text; a tap starts LoadUrlActivity with the page address and
 * the title TOU, then reports the tap to analytics.
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link span that opens the terms of use page in LoadUrlActivity. It logs the tap under Sign Up or
 * Sign In, following isSignUp.
 */
class RegisterTermsOfUseSpan extends ClickableSpan {

    final RegisterActivity activity;

    RegisterTermsOfUseSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The extras use the same "key" and "title" names as the privacy policy span, so both
        // links open in the same viewer.
        this.activity.startActivity(new Intent(this.activity, LoadUrlActivity.class).putExtra("key", "https://app.example//docs/termscondition.php").putExtra("title", "TOU"));
        if (this.activity.isSignUp) {
            this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Sign Up", "Terms of Use", "Terms of Use", null).build());
        } else {
            this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Sign In", "Terms of Use", "Terms of Use", null).build());
        }
    }
}
