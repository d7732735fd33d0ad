/*
 * Clickable text span in the blog details screen that logs an analytics event and opens the
 * hospitals screen.
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class HospitalTabSpan extends ClickableSpan {

    final BlogDetails details;

    HospitalTabSpan(BlogDetails details) {
        super();
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.analyticsTracker.send((com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Hospital Tab", "Hospital Tab", null).build()));
        Intent intent = new Intent(details.getApplicationContext(), HospitalsActivity.class);
        // CLEAR_TASK together with NEW_TASK replaces the current task, so the hospitals screen
        // starts a fresh back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        details.startActivity(intent);
    }
}
