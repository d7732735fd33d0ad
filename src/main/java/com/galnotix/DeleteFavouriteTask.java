/*
 * Removes one favourite on the server off the UI thread and then marks its row as unsaved.
 * onPreExecute shows a cancelable progress dialog stored on the adapter, and doInBackground calls
 * the API with the type and id given to execute. onPostExecute parses the JSON reply on the UI
 * thread. The row index is fixed at construction from the adapter's selectedPosition, so the task
 * must be created after that field is set.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppUtils;

import org.json.JSONObject;

public class DeleteFavouriteTask extends AsyncTask {
    final FavouriteListAdapter adapter;
    /** The row tapped when the task was made; the result applies to it. */
    final int position;

    public DeleteFavouriteTask(FavouriteListAdapter favouriteListAdapter) {
        this.adapter = favouriteListAdapter;
        this.position = favouriteListAdapter.selectedPosition;
    }

    /**
     * The click handler passes a String[] to execute, so the varargs array is that String[] itself
     * and the cast succeeds.
     */
    protected Object doInBackground(Object... objs) {
        return deleteFavourite((String[]) objs);
    }

    protected void onPostExecute(Object result) {
        handleDeleteResponse((String) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.adapter.progressDialog = new ProgressDialog(this.adapter.context);
        this.adapter.progressDialog.setCancelable( true);
        this.adapter.progressDialog.setMessage(AppUtils.formatMessage(this.adapter.activity, this.adapter.activity.getString(R.string.favouriteDeleting)));
        this.adapter.progressDialog.show();
    }

    /**
     * params[0] is "Doctor" or "Hospital" and params[1] is the favourite id; the type is also
     * stored in the adapter's favType.
     */
    protected String deleteFavourite(String... params) {
        ApiClient apiClient = new ApiClient();
        this.adapter.favType = params[0];
        return apiClient.deleteUserFavourite(params[0], params[1]);
    }

    /**
     * A status other than "Success" (ignoring case), a parse error or missing "status" key, and a
     * null reply all show the same failure toast and leave the row flag unchanged. The dialog is
     * dismissed in every case.
     */
    protected void handleDeleteResponse(String jsonString) {
        super.onPostExecute(jsonString);
        if (jsonString != null) {
            try {
                JSONObject jsonResult = new JSONObject(jsonString);
                if (jsonResult != null) {
                    if (jsonResult.getString("status").equalsIgnoreCase("Success")) {
                        // On success the row flag becomes "0" and the save-all icon is reset,
                        // because the list can no longer be fully saved; notifyDataSetChanged then
                        // redraws the rows.
                        this.adapter.favourites.get(this.position).setFavSaved("0");
                        this.adapter.activity.allSaved = false;
                        ((ImageView) this.adapter.activity.findViewById(R.id.imgSaveAll)).setBackgroundResource(R.drawable.favrate_icon);
                        this.adapter.holder.btnSave.setBackgroundResource(R.drawable.favrate_icon);
                        this.adapter.notifyDataSetChanged();
                    } else {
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
