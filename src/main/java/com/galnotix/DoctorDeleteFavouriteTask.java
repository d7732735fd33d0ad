/*
 * Removes the shown doctor from the user's favourites on a background thread and updates the
 * details screen. onPreExecute shows a cancelable progress dialog held by the activity.
 * doInBackground sends the delete call and, when REQUEST_COUNTER is 1, records start and end times
 * into the activity and static AppUtils fields. onPostExecute parses the JSON reply, switches the
 * save button back to its unsaved look on success, logs timing and dismisses the dialog.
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

public class DoctorDeleteFavouriteTask extends AsyncTask<String, Void, String> {
    final DoctorDetailsActivity activity;

    public DoctorDeleteFavouriteTask(DoctorDetailsActivity doctorDetailsActivity) {
        this.activity = doctorDetailsActivity;
    }

    protected String doInBackground(String... params) {
        return deleteFavourite(params);
    }

    protected void onPostExecute(String response) {
        handleDeleteResponse(response);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is kept on the activity rather than the task so handleDeleteResponse can
        // dismiss it later.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setCancelable(true);
        this.activity.progressDialog.setMessage(AppUtils.formatMessage(this.activity, activity.getString(R.string.favouriteDeleting)));
        this.activity.progressDialog.show();
    }

    protected String deleteFavourite(String... params) {
        // Timing is captured only when REQUEST_COUNTER is exactly 1; these fields are written on
        // the background thread and read back in handleDeleteResponse.
        if (AppConstants.REQUEST_COUNTER == 1) {
            AppUtils.requestStartMillis = System.currentTimeMillis();
            this.activity.requestStartTime = AppUtils.getStartTime();
        }
        ApiClient apiClient = new ApiClient();
        // Needs at least two parameters, passed in order to deleteUserFavourite; a null reply
        // takes the null branch of handleDeleteResponse.
        String str = apiClient.deleteUserFavourite(params[0], params[1]);
        if (AppConstants.REQUEST_COUNTER == 1) {
            this.activity.requestEndTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }
        return str;
    }

    protected void handleDeleteResponse(String s) {
        super.onPostExecute(s);
        if (s != null) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject != null) {
                    // A reply without status throws here and falls to the outer catch, which shows
                    // the failure toast; server_processtime is then not stored.
                    String str = jsonObject.getString("status");
                    if (AppConstants.REQUEST_COUNTER == 1)
                        try {
                            // Stored before logging so the AppPreferences read in logPerformance
                            // below picks up this reply's value; a missing key is only printed and
                            // leaves the earlier value.
                            AppPreferences.putString("server_processtime", jsonObject.getString("server_processtime"));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    // Compared ignoring case, so SUCCESS also counts; any other status leaves
                    // isFavourite and the button unchanged and shows a toast.
                    if (str.equalsIgnoreCase("Success")) {
                        this.activity.isFavourite = false;
                        // Sets the shared static flag; FavouriteItemClickListener clears it when a
                        // favourite is opened.
                        AppConstants.IS_UPDATE_PENDING = true;
                        this.activity.saveButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_save, 0, 0);
                        this.activity.saveButton.setText(this.activity.getString(R.string.favrate));
                    } else {
                        Toast.makeText(this.activity, AppUtils.formatMessage(this.activity, this.activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
                    }
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            this.activity.requestDuration = AppUtils.getTotalTime();
                            this.activity.requestDelay = AppUtils.getTotalTime();
                            // Logging is skipped when the delay parses to 0; a value that is not a
                            // whole number throws NumberFormatException, which is caught and
                            // printed so the dialog is still dismissed.
                            if (Integer.valueOf(this.activity.requestDelay) != 0) {
                                AppUtils.logPerformance("unSave", "DoctorDetailsActivity", "DeleteUserFavourites", this.activity.requestStartTime, this.activity.requestEndTime, this.activity.requestDuration, this.activity.requestDelay, AppUtils.getNetworkType(this.activity), AppPreferences.getString("server_processtime", ""), AppConstants.STATUS_TEXT);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                Toast.makeText(this.activity, AppUtils.formatMessage(this.activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(this.activity, AppUtils.formatMessage(this.activity, activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
        }

        // Reached after each branch above, so the dialog closes whether the reply was null,
        // unparseable, a failure or a success.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
