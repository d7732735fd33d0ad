/*
 * Switches from the hospitals screen to the profile screen when the Profile tab is tapped. It logs
 * the tap through the activity's tracker, starts the profile activity with no transition and
 * finishes the hospitals activity, so the tabs replace each other.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

/**
     * Click listener for the Profile tab item.
     * Launches the ProfileActivity without animation and finishes this one.
     */
    class HospitalsProfileTabClickListener implements View.OnClickListener {
        final HospitalsActivity activity;

        HospitalsProfileTabClickListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The event is logged before leaving.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "Profile Tab", "Profile Tab", null).build());

            // No extras are passed, so the profile screen starts from its own state.
            Intent intent = new Intent(activity, ProfileActivity.class);
            // setFlags replaces all flags on the intent, so no animation is the only flag set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // launch the activity
            activity.startActivity(intent);
            // finalise the current activity
            activity.finish();

        }
    }
