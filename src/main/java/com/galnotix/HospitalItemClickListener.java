package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.datainfo.HospitalInfo;
import com.galnotix.utils.AppPreferences;

/**
 * Opens the hospital screen for a hospital tapped in the doctor's list. The id goes through
 * preferences under hospital_id, written before startActivity since the intent carries no extras.
 * Any instance returned by HospitalDetailsActivity.getInstance is finished before the new screen
 * starts, and the static hospitalOpened flag is set.
 */
class HospitalItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorDetailsActivity activity;

    HospitalItemClickListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HospitalInfo hospitalInfo = (HospitalInfo) parent.getItemAtPosition(position);
        AppPreferences.putString("hospital_id", hospitalInfo.getHospitalID());
        this.activity.tracker.send(MapBuilder.createEvent("Doctors Details", "View Hospital", hospitalInfo.getHospitalName(), null).build());
        DoctorDetailsActivity.hospitalOpened = true;
        Intent intent = new Intent(this.activity, HospitalDetailsActivity.class);
        if (HospitalDetailsActivity.getInstance() != null)
            HospitalDetailsActivity.getInstance().finish();
        this.activity.startActivity(intent);
    }
}
