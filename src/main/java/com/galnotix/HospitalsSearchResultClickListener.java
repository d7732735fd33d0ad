/*
 * Routes a tapped search suggestion to its details screen. A suggestion whose type is Doctor
 * stores its id under doctor_id and opens the doctor details; every other type stores it under
 * hospital_id and opens the hospital details. Both paths log an event labelled with the
 * suggestion's name and send CALLING_SCREEN HomeScreen. The id travels only through preferences,
 * never in the intent.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.AutoCompleteInfo;
import com.galnotix.utils.AppPreferences;

/**
     * Click listener for autocomplete search suggestions.
     * Displays the appropriate doctor or hospital details based on the suggestion type.
     */
    class HospitalsSearchResultClickListener implements AdapterView.OnItemClickListener {
        final HospitalsActivity activity;

        HospitalsSearchResultClickListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, View view, int position,
                                long id) {
            // A null item ends the click with no navigation.
            final AutoCompleteInfo info = (AutoCompleteInfo) parent.getItemAtPosition(position);
            // The check on info is what stops the click when the adapter has no item at this
            // position.
            if (parent != null && info != null) {
                // Set before either launch so HospitalsActivity can tell it is being returned to.
                HospitalsActivity.isReturning = true;
                // If it is a doctor
                if (info.getType().equalsIgnoreCase("Doctor")) {
                    // This action string starts with a space, unlike the "View Hospital" action in
                    // the other branch.
                    activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", " View Doctor", info.getName(), null).build());
                    // Set the doctor id to preferences
                    AppPreferences.putString("doctor_id", info.getId());

                    // The preference is written before this start, so the id is already saved when
                    // the details screen opens.
                    Intent iBlog = new Intent(activity, DoctorDetailsActivity.class);
                    // Both branches send the same CALLING_SCREEN value.
                    iBlog.putExtra("CALLING_SCREEN", "HomeScreen");
                    activity.startActivity(iBlog);
                }
                // If it is a hospital
                else {
                    activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "View Hospital", info.getName(), null).build());
                    // Set the hospital id to preferences
                    AppPreferences.putString("hospital_id", info.getId());

                    Intent iBlog = new Intent(activity, HospitalDetailsActivity.class);
                    iBlog.putExtra("CALLING_SCREEN", "HomeScreen");
                    // Unlike the tab listeners, this activity stays open, so back returns here.
                    activity.startActivity(iBlog);
                }
            }
        }
    }
