/*
 * Both flags are set before anything else, and isReturning is static, so it keeps its value after
 * this activity instance finishes.
 */
package com.galnotix;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
     * Cancel listener for the progress dialog.
     * Stops the running task, dismisses the dialog and closes the screen.
     */
    class HospitalsCancelListener implements DialogInterface.OnCancelListener {
        final HospitalsActivity activity;

        HospitalsCancelListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            activity.cancelled = true;
            HospitalsActivity.isReturning = true;
            // Only a task that is still RUNNING is cancelled with interruption; a pending or
            // finished task is left as it is.
            if (activity.loadTask != null && activity.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                activity.loadTask.cancel(true);
            }
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            // The cancel is logged as a device-back analytics event before the screen finishes.
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Hospital Tab", "Device Back", "Device Back", null).build());
            activity.finish();
        }
    }
