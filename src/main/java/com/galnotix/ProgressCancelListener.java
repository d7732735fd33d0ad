/*
 * Aborts loading when a dialog is cancelled. It sets the activity's flag and the class-wide cancel
 * flag, cancels doctorListTask if it is running, dismisses customProgressBar if it is still
 * showing, and finishes the activity.
 */
package com.galnotix;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final SpecialistDoctorsActivity activity;

    ProgressCancelListener(SpecialistDoctorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.progressCancelled = true;
        SpecialistDoctorsActivity.loadingCancelled = true;
        if (activity.doctorListTask != null) {
            // Only a RUNNING task is cancelled; a pending or finished task is left alone.
            if (activity.doctorListTask.getStatus() == AsyncTask.Status.RUNNING) {
                activity.doctorListTask.cancel(true);
            }
        }
        try {
            if (activity.customProgressBar != null) {
                if (activity.customProgressBar.isShowing()) {
                    activity.customProgressBar.dismiss();
                }
            }
        } catch (Exception e) {
            // A dismiss failure is only reported to Flurry with the stored OS details, and finish
            // still runs afterwards.
            String osDetails = AppPreferences.getString("os_details", "Android");
            FlurryAgent.onError("SpecialistDoctorsActivity cancelListener dismiss customProgressbar" + osDetails,
                    e.getMessage(), e.getClass().getName());
        }
        activity.finish();
    }
}
