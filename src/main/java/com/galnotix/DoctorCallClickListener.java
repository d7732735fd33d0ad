package com.galnotix;

import android.view.View;

import com.galnotix.utils.PermissionUtils;

/**
     * Click listener that places the doctor's call once the call permission check
     * (request code 1000) passes.
     */
    class DoctorCallClickListener implements View.OnClickListener {
        final DoctorDetailsActivity owner;

        DoctorCallClickListener(DoctorDetailsActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // The call is placed only when this check returns true. Otherwise the click is
            // dropped.
            if (PermissionUtils.requestCallPermission(1000, owner)) {
                owner.onPermittedClick();
            }
        }
    }
