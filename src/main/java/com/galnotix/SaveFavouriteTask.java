/*
 * Adds one favourite on the server off the UI thread and then marks its row as saved. onPreExecute
 * shows a cancelable progress dialog on the adapter, and doInBackground calls the API with the
 * type and id passed to execute. onPostExecute parses the JSON reply and always dismisses the
 * dialog. Like the delete task, it reads selectedPosition at construction, so it must be created
 * after the click handler sets that field.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppUtils;

import org.json.JSONObject;

public class SaveFavouriteTask extends AsyncTask {
    final FavouriteListAdapter adapter;
    /** The row tapped when the task was made; the result applies to it. */
    final int position;

    public SaveFavouriteTask(FavouriteListAdapter favouriteListAdapter) {
        this.adapter = favouriteListAdapter;
        this.position = favouriteListAdapter.selectedPosition;
    }

    protected Object doInBackground(Object... objs) {
        return saveFavourite((String[]) objs);
    }

    protected void onPostExecute(Object result) {
        handleSaveResponse((String) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.adapter.progressDialog = new ProgressDialog(this.adapter.context);
        this.adapter.progressDialog.setCancelable( true);
        this.adapter.progressDialog.setMessage(AppUtils.formatMessage(this.adapter.activity, this.adapter.activity.getString(R.string.favouriteSaving)));
        this.adapter.progressDialog.show();
    }

    /**
     * params[0] is the type, "Doctor" or "Hospital", and params[1] is the favourite id; the type
     * is also kept in the adapter's favType.
     */
    protected String saveFavourite(String... params) {
        ApiClient apiClient = new ApiClient();
        this.adapter.favType = params[0];
        return apiClient.addUserFavourite(params[0], params[1]);
    }

    /**
     * On "Success" (ignoring case) the row flag becomes "1" and the button takes the icon stored
     * by the click handler. Any other status sets the flag to "0" and shows the failure toast. A
     * parse error or a null reply shows the same toast without changing the flag.
     */
    protected void handleSaveResponse(String jsonString) {
        super.onPostExecute(jsonString);
        if (jsonString != null) {
            try {
                JSONObject jsonResult = new JSONObject(jsonString);
                if (jsonResult != null) {
                    if (jsonResult.getString("status").equalsIgnoreCase("Success")) {
                        this.adapter.favourites.get(this.position).setFavSaved("1");
                        this.adapter.holder.btnSave.setBackgroundResource(this.adapter.favourites.get(this.position).getFavSavedIcon());
                        // Rebinding the rows lets getView redraw the saved icon and recompute the
                        // save-all state.
                        this.adapter.notifyDataSetChanged();
                    } else {
                        this.adapter.favourites.get(this.position).setFavSaved("0");
                        Toast.makeText(this.adapter.context, AppUtils.formatMessage(this.adapter.activity, this.adapter.activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(this.adapter.context, AppUtils.formatMessage(this.adapter.activity, this.adapter.activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.adapter.context, AppUtils.formatMessage(this.adapter.activity, this.adapter.activity.getString(R.string.favAddedFailureHospitalDeleting)), Toast.LENGTH_LONG).show();
        }
        if (this.adapter.progressDialog != null) {
            this.adapter.progressDialog.dismiss();
        }
    }
}
