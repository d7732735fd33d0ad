/*
 * Handles a tap on a row of the doctor list. It records an analytics event named after the doctor,
 * stores the doctor's id and the screen's speciality text in AppPreferences, then starts
 * DoctorDetailsActivity with an intent that carries no extras.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.ProfileInfo;
import com.galnotix.utils.AppPreferences;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialistDoctorsActivity activity;

    DoctorItemClickListener(SpecialistDoctorsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the rows hold ProfileInfo items, like the doctorList that
        // DoctorListTask builds.
        ProfileInfo profileInfo = (ProfileInfo) parent.getItemAtPosition(position);
        if (parent != null) {
            if (profileInfo != null) {
                // The event uses category Doctor Tab, action View Specialization and the doctor's
                // full name as label; the value is left null.
                activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Doctor Tab", "View Specialization", profileInfo.getProfileName(), null).build());
                String profileId = profileInfo.getProfileId();
                AppPreferences.putString("doctor_id", profileId);
                String speciality = activity.specialityTextView.getText().toString();
                AppPreferences.putString("doctor_speciality", speciality);
                Intent intent = new Intent(activity, DoctorDetailsActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
