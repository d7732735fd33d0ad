/*
 * Sends a JSON request through ApiClient's encode call on a worker thread. Back on the UI thread,
 * it closes the activity's shared progress dialog once a reply arrives.
 */
package com.galnotix;

import android.os.AsyncTask;

import com.flurry.android.FlurryAgent;
import com.galnotix.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

final class ResponseEncodeTask extends AsyncTask<Void, Void, String> {

	final RegisterActivity activity;

	final JSONObject requestJson;

	ResponseEncodeTask(RegisterActivity activity, JSONObject requestJson) {
		this.activity = activity;
		this.requestJson = requestJson;
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected String doInBackground(Void... params) {
		ApiClient mApiClient = new ApiClient();
		String finalresult = null;
		try {
			// A JSONException from the call is printed, and the task then returns null.
			finalresult = mApiClient.sendEncodeRequest(this.requestJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return finalresult;
	}

	protected void onPostExecute(String result) {
		handleEncodeResult(result);
	}

	protected void handleEncodeResult(String result) {
		// A null result skips everything, so the progress dialog stays open. For a reply that is
		// not null, closing the dialog is the only visible effect. Reading status, or failing to,
		// changes nothing else here.
		if (result != null) {
			try {
				if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
					this.activity.progressDialog.dismiss();
				}
			} catch (Exception e) {
				FlurryAgent.onError("Exception Dialog Dismiss 4", e.getMessage(), e.getClass().getName());
			}
			try {
				JSONObject mJsObj = new JSONObject(result);
				String mStatus = mJsObj.getString("status");
				if (mStatus.equalsIgnoreCase("Success")) {

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
