/*
 * Opens the details of a tapped hospital row. The row's HospitalInfo supplies the name logged as
 * the event label and the id stored under hospital_id, which is written before the details
 * activity starts.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.HospitalInfo;
import com.galnotix.utils.AppPreferences;

/**
 * A tap on a hospital row opens its details; the id travels in pref hospital_id.
 */
class HospitalsItemClickListener implements AdapterView.OnItemClickListener {
    final HospitalsActivity activity;

    HospitalsItemClickListener(HospitalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the list's adapter holds HospitalInfo items.
        HospitalInfo hospital = (HospitalInfo) parent.getItemAtPosition(position);
        activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "View Hospital", hospital.getHospitalName(), null).build());
        AppPreferences.putString("hospital_id", hospital.getHospitalID());
        // The hospitals list is not finished, so back returns to it.
        activity.startActivity(new Intent(activity, HospitalDetailsActivity.class));
    }
}
