package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.datainfo.HospitalInfo;
import com.galnotix.utils.AppPreferences;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorDetailsActivity activity;

    HospitalItemClickListener(DoctorDetailsActivity paramDoctorDetailsActivity) {
        this.activity = paramDoctorDetailsActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        HospitalInfo localHospitalInfo = (HospitalInfo) paramAdapterView.getItemAtPosition(paramInt);
        // The intent carries no extras, so the chosen hospital reaches the next screen only
        // through this preference.
        AppPreferences.putString("hospital_id", localHospitalInfo.getHospitalID());
        this.activity.tracker.send(MapBuilder.createEvent("Doctors Details", "View Hospital", localHospitalInfo.getHospitalName(), null).build());
        DoctorDetailsActivity.hospitalOpened = true;
        Intent localIntent = new Intent(this.activity, HospitalDetailsActivity.class);
        // Any HospitalDetailsActivity already open is finished first, so only the newly started
        // one remains.
        if (HospitalDetailsActivity.getInstance() != null)
            HospitalDetailsActivity.getInstance().finish();
        this.activity.startActivity(localIntent);
    }
}
