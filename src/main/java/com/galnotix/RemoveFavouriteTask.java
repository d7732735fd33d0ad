/*
 * Removes a hospital from the user's favourites using the same three steps as AddFavouriteTask. A
 * progress dialog is placed on the activity, ApiClient.deleteUserFavourite runs in the background
 * with the first two string parameters, and handleDeleteResponse then runs on the UI thread. A
 * Success status clears the activity's favourite flag and restores the unsaved icon and label;
 * every failure path shows a toast prefixed with " Hospital ". Timing is recorded only while
 * AppConstants.REQUEST_COUNTER is 1.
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

public class RemoveFavouriteTask extends AsyncTask {
    final HospitalDetailsActivity activity;

    public RemoveFavouriteTask(HospitalDetailsActivity hospitalDetailsActivity) {
        activity = hospitalDetailsActivity;
    }

    /**
     * Needs a String array as its argument; any other array type fails this cast.
     */
    protected Object doInBackground(Object[] params) {
        return deleteFavourite((String[]) params);
    }

    protected void onPostExecute(Object response) {
        handleDeleteResponse((String) response);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        // Cancelling only closes the dialog: no cancel listener is set and the task keeps running,
        // so its reply is still applied.
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setMessage(AppUtils.formatMessage(activity, activity.getString(R.string.favouriteDeleting)));
        activity.progressDialog.show();
    }

    /**
     * params must hold at least two entries. Timing fields are written only when performance
     * logging is on.
     */
    protected String deleteFavourite(String... params) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            AppUtils.requestStartMillis = System.currentTimeMillis();
            activity.requestStartTime = AppUtils.getStartTime();
        }
        // A null reply from the server call falls through to the failure toast below.
        String response = new ApiClient().deleteUserFavourite(params[0], params[1]);
        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.requestEndTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }
        return response;
    }

    protected void handleDeleteResponse(String response) {
        super.onPostExecute(response);
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
                if (jObj != null) {
                    // Read before the server_processtime step, so a reply without status throws to
                    // the outer catch and skips the preference write.
                    String status = jObj.getString("status");
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            AppPreferences.putString("server_processtime", jObj.getString("server_processtime"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (status.equalsIgnoreCase("Success")) {
                        // IS_UPDATE_PENDING is set the same way as on a successful save, so either
                        // change raises it.
                        activity.isFavourite = false;
                        AppConstants.IS_UPDATE_PENDING = true;
                        activity.favouriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_save, 0, 0);
                        activity.favouriteButton.setText(activity.getString(R.string.favrate));
                    } else {
                        Toast.makeText(activity, " Hospital " + AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
                    }
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            activity.processTime = AppUtils.getTotalTime();
                            activity.totalTime = AppUtils.getTotalTime();
                            // A zero total suppresses the log entry; a non-numeric total throws
                            // and is swallowed here.
                            if (Integer.valueOf(activity.totalTime).intValue() != 0) {
                                AppUtils.logPerformance("unSave", "HospitalDetailsActivity", "DeleteUserFavourites", activity.requestStartTime, activity.requestEndTime, activity.processTime, activity.totalTime, AppUtils.getNetworkType(activity), AppPreferences.getString("server_processtime", ""), AppConstants.STATUS_TEXT);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (Exception e3) {
                // Catches bad JSON, a missing status and failures in the button updates, all with
                // the same toast.
                Toast.makeText(activity, " Hospital " + AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, " Hospital " + AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
        }
        // Outside every branch, so the dialog is dismissed whatever the outcome.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
