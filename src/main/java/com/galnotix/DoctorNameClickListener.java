/*
 * Handles a tap on one entry of a hospital's doctor list: it logs an analytics event, stores the
 * chosen doctor's id in preferences, closes any open doctor details screen and starts a new one.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

import com.galnotix.datainfo.DoctorDetailInfo;
import com.galnotix.utils.AppPreferences;

import java.util.ArrayList;

class DoctorNameClickListener implements View.OnClickListener {
    /**
     * Raw list whose items are cast to DoctorDetailInfo on each get(), so any other element type
     * fails with ClassCastException.
     */
    final ArrayList doctors;
    final HospitalDetailsActivity activity;

    DoctorNameClickListener(HospitalDetailsActivity hospitalDetailsActivity, ArrayList doctorList) {
        activity = hospitalDetailsActivity;
        doctors = doctorList;
    }

    public void onClick(View view) {
        // The view id doubles as the index into doctors. It must be a valid position, or get()
        // throws IndexOutOfBoundsException.
        int intValue = view.getId();
        // The label is the hospital name, a comma and a space, then the doctor name, as in
        // "<hospital>, <doctor>".
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Details", " View Doctor", activity.hospitalName + ", " + ((DoctorDetailInfo) doctors.get(intValue)).getDoctorName(), null).build());
        // The selected doctor reaches the next screen through preferences; the intent carries no
        // extras.
        AppPreferences.putString("doctor_id", ((DoctorDetailInfo) doctors.get(intValue)).getDoctorID());
        Intent intent = new Intent(activity, DoctorDetailsActivity.class);
        // An open doctor details screen is finished first, so only one instance stays open.
        if (DoctorDetailsActivity.getInstance() != null) {
            DoctorDetailsActivity.getInstance().finish();
        }
        // Started from the hospital screen, which nothing here finishes, so Back returns to it.
        activity.startActivity(intent);
    }
}
