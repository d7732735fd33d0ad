/*
 * Deletes a medical record through the API on a background thread and then reacts on the UI
 * thread. onPreExecute shows a cancelable progress dialog stored on the activity,
 * sendDeleteRequest calls the API with the record id, and handleDeleteResult parses the JSON
 * reply: success marks the records as updated and starts a refresh, and anything else closes the
 * dialog. When AppConstants.REQUEST_COUNTER is 1, the task also records start, end and server
 * times on the activity and logs them as a performance entry.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnotix.api.ApiClient;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteRecordTask extends AsyncTask<String, String, String> {
    final MedicalRecordsAdapter adapter;

    public DeleteRecordTask(MedicalRecordsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected String doInBackground(String... strings) {
        return sendDeleteRequest(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        handleDeleteResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Timing is captured only when the request counter is 1, and any other value skips all the
        // stats in this task.
        if (AppConstants.REQUEST_COUNTER == 1) {
            AppUtils.requestStartMillis = System.currentTimeMillis();
            AppUtils.screenStartTime = System.currentTimeMillis();
        }
        // Stored on the activity, replacing any earlier dialog reference, and handleDeleteResult
        // dismisses it through that field.
        adapter.activity.progressDialog = new ProgressDialog(
                adapter.activity);
        adapter.activity.progressDialog.setCancelable(true);
        // Cancelling hides the dialog and runs the activity's cancel listener, but the delete
        // request itself is not stopped by this task.
        adapter.activity.progressDialog.setOnCancelListener(adapter.activity.cancelListener);
        adapter.activity.progressDialog
                .setMessage(AppUtils.formatMessage(adapter.activity,
                        adapter.activity.getString(R.string.favouriteDeleting)));
        adapter.activity.progressDialog.show();
    }

    /**
     * Expects the record id as its first argument and returns the raw response text, or null if
     * the call threw.
     */
    protected String sendDeleteRequest(String... strings) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            AppUtils.requestStartMillis = System.currentTimeMillis();
            // startStats and endStats bracket the API call and are later passed to the performance
            // log.
            adapter.activity.startStats = AppUtils.getStartTime();
        }
        String response = null;
        ApiClient apiClient = new ApiClient();
        try {
            // Any exception leaves the response null. onPostExecute then only closes the dialog: no
            // toast and no refresh.
            response = apiClient.deleteMedicalRecord(strings[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppConstants.REQUEST_COUNTER == 1) {

            adapter.activity.endStats = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();

        }
        return response;
    }

    protected void handleDeleteResult(String result) {

        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {

                            // A missing server_processtime is caught here on its own, so the
                            // status check below still runs.
                            adapter.activity.serverProcessTime = jsonObject.getString("server_processtime");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Compared case-insensitively. A missing "status" key throws JSONException,
                    // which skips both the refresh and the performance log and closes the dialog.
                    if (jsonObject.getString("status")
                            .equalsIgnoreCase("Success")) {
                        // On success the progress dialog is left open here, because only the
                        // failure and error paths close it in this task.
                        adapter.activity.recordsUpdated = true;
                        new RecordsRefreshTask(adapter.activity).execute();

                    } else {
                        adapter.activity.progressDialog.dismiss();
                        Toast.makeText(
                                adapter.context,
                                AppUtils.formatMessage(adapter.activity,
                                        adapter.activity.getString(R.string.favAddedFailureHospitalDeleting)),
                                Toast.LENGTH_LONG).show();
                    }
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            // totalTime and apiTime both take the same AppUtils.getTotalTime
                            // value.
                            adapter.activity.totalTime = AppUtils.getTotalTime();
                            adapter.activity.apiTime = AppUtils.getTotalTime();
                            // Performance logging runs after both success and a non-success
                            // status, and its own failures are caught so they cannot affect the
                            // dialog or the toast.
                            AppUtils.logPerformance(
                                    "Delete Parent report",
                                    "MedicalReportsActivity",
                                    "DeleteMedicalRecord",
                                    adapter.activity.startStats,
                                    adapter.activity.endStats,
                                    adapter.activity.totalTime,
                                    adapter.activity.apiTime,
                                    AppUtils.getNetworkType(adapter.activity),
                                    adapter.activity.serverProcessTime,
                                    AppConstants.STATUS_TEXT);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                adapter.activity.progressDialog.dismiss();
            }
        } else {
            adapter.activity.progressDialog.dismiss();
        }

    }

}
