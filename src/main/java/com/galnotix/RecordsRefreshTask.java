/*
 * Runs the records fetch off the main thread. onPreExecute reuses or creates the activity's
 * cancelable progress dialog, doInBackground calls the API with the stored user_id, and
 * onPostExecute hands the raw response string to the activity's showRecords.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

/**
 * Loads the user's medical records and shows them on the records screen, behind the screen's
 * progress dialog (kept when one is showing already, as after a delete).
 */
class RecordsRefreshTask extends AsyncTask<Void, Void, String> {
    final MedicalReportsActivity activity;

    RecordsRefreshTask(MedicalReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setCancelable(true);
            // Cancelling the dialog goes to the activity's cancelListener, not to this task.
            activity.progressDialog.setOnCancelListener(activity.cancelListener);
            activity.progressDialog.setMessage(AppUtils.formatMessage(activity, activity.getString(R.string.screenLoading)));
            activity.progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        // Uses user_id "0" when the preference is absent; the call returns the response itself, so
        // it belongs here, off the main thread.
        return new ApiClient().getMedicalRecords(AppPreferences.getString("user_id", "0"));
    }

    @Override
    protected void onPostExecute(String response) {
        activity.showRecords(response);
    }
}
