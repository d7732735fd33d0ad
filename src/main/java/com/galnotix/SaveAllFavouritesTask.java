/*
 * Saves all synced contacts as favourites in one server call off the UI thread, then marks every
 * entry in the activity's list as saved. onPreExecute shows a cancelable progress dialog stored on
 * the activity. doInBackground sends the first string passed to execute. onPostExecute parses the
 * JSON reply on the UI thread and always dismisses the dialog.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppUtils;

import org.json.JSONObject;

public class SaveAllFavouritesTask extends AsyncTask {
    final ContactSyncUpActivity activity;

    public SaveAllFavouritesTask(ContactSyncUpActivity contactSyncUpActivity) {
        this.activity = contactSyncUpActivity;
    }

    protected Object doInBackground(Object... objs) {
        return saveAllFavourites((String[]) objs);
    }

    protected void onPostExecute(Object result) {
        handleSaveAllResult((String) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setCancelable( true);
        this.activity.progressDialog.setMessage(AppUtils.formatMessage(this.activity, this.activity.getString(R.string.favouriteSaving)));
        this.activity.progressDialog.show();
    }

    /**
     * Only contacts[0] is sent; any further strings passed to execute are not read.
     */
    protected String saveAllFavourites(String... contacts) {
        return new ApiClient().saveAllFavourites(contacts[0]);
    }

    /**
     * Success needs a "status" field equal to "Success", ignoring case; a missing field throws and
     * is handled like any other failure.
     */
    protected void handleSaveAllResult(String jsonString) {
        super.onPostExecute(jsonString);
        if (jsonString != null) {
            try {
                JSONObject jsonResult = new JSONObject(jsonString);
                if (jsonResult != null) {
                    if (jsonResult.getString("status").equalsIgnoreCase("Success")) {
                        // Every entry's flag is set to "1" first, so updateFavourites receives the
                        // list already marked saved, together with the "SaveAll" mode.
                        for (int i = 0; i < this.activity.favourites.size(); i++) {
                            this.activity.favourites.get(i).setFavSaved("1");
                        }
                        this.activity.updateFavourites(this.activity.favourites, "SaveAll");
                        this.activity.allSaved = true;
                        ((ImageView) this.activity.findViewById(R.id.imgSaveAll)).setBackgroundResource(R.drawable.favourite_icon_sel);
                    } else {
                        ((ImageView) this.activity.findViewById(R.id.imgSaveAll)).setBackgroundResource(R.drawable.favrate_icon);
                        // A failed status, unparsable JSON
                        // and a null response all show the same message.
                        Toast.makeText(this.activity, AppUtils.formatMessage(this.activity, this.activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(this.activity, AppUtils.formatMessage(this.activity, this.activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.activity, AppUtils.formatMessage(this.activity, this.activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
        }
        // Dismissed on every path, failures included, because onPreExecute always shows the
        // dialog.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }
}
