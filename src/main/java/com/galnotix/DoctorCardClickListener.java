/*
 * Opens the details screen for a tapped doctor card: it logs an analytics event naming the
 * hospital and doctor, stores the doctor's id in preferences under doctor_id, finishes any running
 * DoctorDetailsActivity and starts a new one.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

import com.galnotix.datainfo.DoctorDetailInfo;
import com.galnotix.utils.AppPreferences;

import java.util.ArrayList;

class DoctorCardClickListener implements View.OnClickListener {
    final ArrayList doctors;
    final HospitalDetailsActivity activity;

    DoctorCardClickListener(HospitalDetailsActivity hospitalDetailsActivity, ArrayList doctorList) {
        activity = hospitalDetailsActivity;
        doctors = doctorList;
    }

    public void onClick(View view) {
        // The view id is used as the list index, so each card's id must equal its position in
        // doctors.
        int intValue = view.getId();
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Details", " View Doctor", activity.hospitalName + ", " + ((DoctorDetailInfo) doctors.get(intValue)).getDoctorName(), null).build());
        AppPreferences.putString("doctor_id", ((DoctorDetailInfo) doctors.get(intValue)).getDoctorID());
        Intent intent = new Intent(activity, DoctorDetailsActivity.class);
        if (DoctorDetailsActivity.getInstance() != null) {
            DoctorDetailsActivity.getInstance().finish();
        }
        activity.startActivity(intent);
    }
}
