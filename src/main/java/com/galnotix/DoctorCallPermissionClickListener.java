package com.galnotix;

import android.view.View;

import com.galnotix.utils.PermissionUtils;

class DoctorCallPermissionClickListener implements View.OnClickListener {

    final DoctorDetailsActivity activity;

    DoctorCallPermissionClickListener(DoctorDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // onPermittedClick runs only when checkPermission returns true; otherwise the click does
        // nothing here.
        if (PermissionUtils.requestCallPermission(1000, this.activity))
            this.activity.onPermittedClick();
    }
}
