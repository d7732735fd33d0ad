/*
 * Saves the shown doctor as a user favourite on a background thread and updates the details
 * screen. onPreExecute shows a cancelable progress dialog held by the activity, doInBackground
 * sends the add call and, when REQUEST_COUNTER is 1, records start and end times, and
 * onPostExecute reads the JSON reply. On a Success status the save button switches to its saved
 * look and isFavourite becomes true; on any failure a toast is shown. The dialog is dismissed at
 * the end in every path.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnotix.api.ApiClient;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import org.json.JSONObject;

/**
 * Saves the doctor as a user favourite in the background.
 */
public class DoctorSaveFavouriteTask extends AsyncTask<String, Void, String> {
    /**
     * The details screen whose progressDialog, isFavourite, saveButton and timing fields this task
     * reads and writes.
     */
    final DoctorDetailsActivity activity;

    /**
     * Initialize the controls and objects
     *
     * @param doctorDetailsActivity the activity object that instantiate this DoctorSaveFavouriteTask object
     */
    public DoctorSaveFavouriteTask(DoctorDetailsActivity doctorDetailsActivity) {
        activity = doctorDetailsActivity;
    }

    protected String doInBackground(String... params) {
        return saveFavourite(params);
    }

    protected void onPostExecute(String response) {
        handleSaveResponse(response);
    }

    /**
     * show a progress dialog while saving
     */
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setCancelable(true);
        // Cancelling the dialog runs the activity's progressCancelListener.
        activity.progressDialog.setOnCancelListener(activity.progressCancelListener);
        activity.progressDialog.setMessage(AppUtils.formatMessage(activity, activity.getString(R.string.favouriteSaving)));
        activity.progressDialog.show();
    }

    /**
     * send save favourite request to server using the Api client. And return the
     * server response
     *
     * @param strings request parameters
     * @return the server response
     */
    protected String saveFavourite(String... strings) {
        //capture the request timing for statistics
        if (AppConstants.REQUEST_COUNTER == 1) {
            // Only when REQUEST_COUNTER is 1; the millisecond fields are static on AppUtils, while
            // the formatted times go to the activity for logPerformance.
            AppUtils.requestStartMillis = System.currentTimeMillis();
            activity.requestStartTime = AppUtils.getStartTime();
        }

        ApiClient apiClient = new ApiClient();
        // Needs at least two parameters, passed in order to addUserFavourite; a null reply is
        // treated as a failure in handleSaveResponse.
        String response = apiClient.addUserFavourite(strings[0], strings[1]);
        //store the data for statistics

        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.requestEndTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }

        return response;
    }

    /**
     * validate the response of save favourite request
     *
     * @param response the server response
     */
    protected void handleSaveResponse(String response) {
        super.onPostExecute(response);
        // A null reply shows the failure toast; the dialog is still dismissed at the end.
        if (response == null) {
            Toast.makeText(activity, AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject != null) {
                    String status;

                    //for getting the server time process
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            // Stored before status is read, so a reply lacking status still
                            // records its processing time; logPerformance below reads it back from
                            // preferences, and a missing key is only printed.
                            AppPreferences.putString("server_processtime", jsonObject.getString("server_processtime"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A missing status throws JSONException, which the outer catch turns into the
                    // failure toast.
                    status = jsonObject.getString("status");
                    // Matched ignoring case, so SUCCESS or success both count; any other value
                    // leaves isFavourite and the button unchanged.
                    if (status.equalsIgnoreCase("Success")) {
                        // Sets the shared static flag; FavouriteItemClickListener clears it when a
                        // favourite is opened.
                        AppConstants.IS_UPDATE_PENDING = true;
                        activity.isFavourite = true;
                        activity.saveButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_saved, 0, 0);
                        activity.saveButton.setText(activity.getString(R.string.favrateSaved));
                    } else {
                        Toast.makeText(activity, AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
                    }

                    //store request params for statistics
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            activity.requestDuration = AppUtils.getTotalTime();
                            activity.requestDelay = AppUtils.getTotalTime();
                            // Logging is skipped when the delay parses to 0; a non-numeric value
                            // throws NumberFormatException, which is caught and printed so the
                            // dialog is still dismissed.
                            if (Integer.valueOf(activity.requestDelay) != 0) {
                                AppUtils.logPerformance("save", "DoctorDetailsActivity", "AddUserFavourites", activity.requestStartTime, activity.requestEndTime, activity.requestDuration, activity.requestDelay, AppUtils.getNetworkType(activity), AppPreferences.getString("server_processtime", ""), AppConstants.STATUS_TEXT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                Toast.makeText(activity, AppUtils.formatMessage(activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
            }

        }
        // Reached after every branch above, whether the reply was null, unparseable, a failure or
        // a success.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
