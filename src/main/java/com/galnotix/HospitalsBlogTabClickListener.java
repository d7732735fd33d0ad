/*
 * Handles a tap on the Blog tab of the hospitals screen: it sends a tab-click event through the
 * activity's tracker, opens the blog list with no transition and then closes the hospitals screen.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

class HospitalsBlogTabClickListener implements View.OnClickListener {
        final HospitalsActivity activity;

        HospitalsBlogTabClickListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The event is logged before leaving.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "Blog Tab", "Blog Tab", null).build());

            Intent iBlog = new Intent(activity, BlogList.class);
            // setFlags replaces all flags on the intent, so no animation is the only flag set.
            iBlog.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(iBlog);
            // Finishing keeps this tab screen out of the back stack.
            activity.finish();
        }
    }
