/*
 * Saves a hospital as a user favourite off the main thread and shows the result on the hospital
 * details screen. onPreExecute puts a progress dialog on the activity, doInBackground passes the
 * first two strings to ApiClient.addUserFavourite, and handleSaveResponse parses the reply on the
 * UI thread. On a Success status it turns the favourite button to its saved state; otherwise it
 * shows a toast. Timing values pass between the steps through activity fields and AppUtils
 * statics, and are filled only while AppConstants.REQUEST_COUNTER is 1.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnotix.main.AppConstants;
import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import org.json.JSONObject;

public class AddFavouriteTask extends AsyncTask {
    final HospitalDetailsActivity activity;

    public AddFavouriteTask(HospitalDetailsActivity hospitalDetailsActivity) {
        activity = hospitalDetailsActivity;
    }

    /**
     * The argument array is cast to String[], so the task has to be started with a String array; a
     * plain Object array throws ClassCastException here.
     */
    protected Object doInBackground(Object[] params) {
        return saveFavourite((String[]) params);
    }

    protected void onPostExecute(Object response) {
        handleSaveResponse((String) response);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // Kept on the activity rather than locally so handleSaveResponse can dismiss it once the
        // reply arrives.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setOnCancelListener(activity.progressCancelListener);
        activity.progressDialog.setMessage(AppUtils.formatMessage(activity, activity.getString(R.string.favouriteSaving)));
        activity.progressDialog.show();
    }

    /**
     * params needs at least two entries or indexing throws. With performance logging on, start and
     * end times are recorded both in AppUtils statics and on the activity.
     */
    protected String saveFavourite(String... params) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            AppUtils.requestStartMillis = System.currentTimeMillis();
            activity.requestStartTime = AppUtils.getStartTime();
        }
        // The result is returned as is, and handleSaveResponse treats a null reply as failure.
        String response = new ApiClient().addUserFavourite(params[0], params[1]);
        if (AppConstants.REQUEST_COUNTER == 1) {
            // The end stamp reuses getStartTime, taken after the call returns, so the pair
            // brackets only the network request.
            activity.requestEndTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }
        return response;
    }

    protected void handleSaveResponse(String response) {
        super.onPostExecute(response);
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject != null) {
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            // Own try block so a reply lacking server_processtime still goes on to
                            // the status check.
                            AppPreferences.putString("server_processtime", jsonObject.getString("server_processtime"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Matched case-insensitively. A missing status key throws into the outer
                    // catch, which shows the failure toast and leaves the button unchanged.
                    if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                        activity.isFavourite = true;
                        AppConstants.IS_UPDATE_PENDING = true;
                        activity.favouriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_saved, 0, 0);
                        activity.favouriteButton.setText(activity.getString(R.string.favrateSaved));
                    } else {
                        Toast.makeText(activity, AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
                    }
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            activity.processTime = AppUtils.getTotalTime();
                            activity.totalTime = AppUtils.getTotalTime();
                            // Both fields come from getTotalTime; a zero total skips the log, and
                            // a value that is not a number throws into the catch below.
                            if (Integer.valueOf(activity.totalTime).intValue() != 0) {
                                // server_processtime is read back from preferences, so a reply
                                // without it logs whatever an earlier request stored.
                                AppUtils.logPerformance("save", "HospitalDetailsActivity", "AddUserFavourites", activity.requestStartTime, activity.requestEndTime, activity.processTime, activity.totalTime, AppUtils.getNetworkType(activity), AppPreferences.getString("server_processtime", ""), AppConstants.STATUS_TEXT);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                // Reached on unparsable JSON, a missing status key, or any exception from the
                // button updates.
                Toast.makeText(activity, AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
        }
        // Runs after every branch, so the dialog closes on success and failure alike.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
