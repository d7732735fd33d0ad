/*
 * Opens the doctors list from the Doctor tab of the hospitals screen. It logs the tap through the
 * activity's tracker first. The intent carries fixed extras instead of a chosen specialist, and
 * the hospitals screen is finished so the new tab takes its place.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

/**
     * Click listener for the Doctor tab item.
     * Launches the SpecialistDoctorsActivity without animation and finishes this one.
     */
    class HospitalsDoctorTabClickListener implements View.OnClickListener {
        /**
         * Held so the listener can reach the tracker and start and finish the hospitals activity.
         */
        final HospitalsActivity activity;

        HospitalsDoctorTabClickListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Category, action and label are fixed strings, and the value argument is null, so no
            // number goes with the event.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "Doctor Tab", "Doctor Tab", null).build());
            // The doctors screen is opened with fixed extras: specialist id "-999" and an empty
            // specialist name.
            Intent intent = new Intent(activity, SpecialistDoctorsActivity.class)
                    .putExtra("key_specialistID", "-999")
                    .putExtra("key_specialist", ""); // Set it to an empty string.
            // ...with the following flags
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // launch the activity
            activity.startActivity(intent);
            // finalise the current activity
            activity.finish();
        }
    }
