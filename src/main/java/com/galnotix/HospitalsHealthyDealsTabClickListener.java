/*
 * Leaves the hospitals screen for the healthy deals screen when the Deals tab is tapped. An event
 * goes out through the activity's tracker, the deals activity starts with no transition, and the
 * hospitals activity finishes so it does not stay behind the new tab.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

/**
     * Click listener for the "Deals" tab in the tab bar.
     * Navigates to the HealthyDealsActivity without animation and finishes this one.
     */
    class HospitalsHealthyDealsTabClickListener implements View.OnClickListener {
        final HospitalsActivity activity;

        HospitalsHealthyDealsTabClickListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The event's action is "Hospital Tab" while the label names the Deals tab.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "Hospital Tab", "Healthy Deals Tab", null).build());
            // No extras are added, so the deals screen gets nothing from here.
            Intent intent = new Intent(activity, HealthyDealsActivity.class);

            // Start the new activity without a transition animation.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // Launch the activity
            activity.startActivity(intent);

            // To finalize the activity
            activity.finish();
        }
    }
