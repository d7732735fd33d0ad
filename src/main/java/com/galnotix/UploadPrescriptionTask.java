/*
 * Sends the activity's rating request to the server on a background thread and handles the reply
 * on the UI thread. sendRequest posts requestData through ApiClient.addRating and returns the raw
 * reply. handleResponse parses it and starts PushService when the status is Success. When
 * REQUEST_COUNTER is 1, it also records timing marks on the activity and logs them with the
 * server's reported processing time. The timing fields written in sendRequest are read in
 * handleResponse, so the two must run in that order, which AsyncTask ensures.
 */
package com.galnotix;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.PushService;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadPrescriptionTask extends AsyncTask<Void, Void, String> {

	final UploadPrescriptionActivity activity;

	UploadPrescriptionTask(UploadPrescriptionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return sendRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResponse(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected String sendRequest(Void... params) {

		// Timing is collected only when REQUEST_COUNTER is 1; the start marks are taken before the
		// call so the logged interval covers the network request.
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.requestStartMillis = System.currentTimeMillis();
			activity.startTime = AppUtils.getStartTime();
		}

		ApiClient apiClient = new ApiClient();
		String returnedResponse = null;

		// A JSONException here leaves the reply null, which handleResponse treats as nothing to
		// do.
		try {
			returnedResponse = apiClient.addRating(activity.requestData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (AppConstants.REQUEST_COUNTER == 1) {
			activity.requestEndTime = AppUtils.getStartTime();
			AppUtils.requestEndMillis = System.currentTimeMillis();
		}

		// may be null when the request failed; handleResponse checks for it
		return returnedResponse;
	}

	protected void handleResponse(String result) {

		if (result != null) {

			try {
				JSONObject jObject = new JSONObject(result);

				String status = jObject.getString("status");

				// The processing time is optional: if it is missing the error is only printed, and
				// the previously stored value, or an empty string, is what gets logged.
				if (AppConstants.REQUEST_COUNTER == 1) {
					try {
						String server_processtime = jObject.getString("server_processtime");
						AppPreferences.putString("server_processtime",
								server_processtime);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// The comparison ignores case, so "success" also starts the push connection.
				if (status.equalsIgnoreCase("Success")) {
					System.out
							.println(" 444 -doctor rating before initiating mqtt connection");
					PushService.initiateFromActivity(activity, activity
							.getApplicationContext());
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// This runs for any non-null reply, even one that is not valid JSON. Render start and
			// end are taken back to back because nothing is drawn between them.
			if (AppConstants.REQUEST_COUNTER == 1) {
				try {
					activity.renderStartTime = AppUtils.getStartTime();
					activity.renderEndTime = AppUtils.getStartTime();

					AppUtils.logPerformance("Doctor Review",
							"Upload Prescription Activity", "AddRate",
							activity.startTime, activity.requestEndTime,
							activity.renderStartTime, activity.renderEndTime,
							AppUtils.getNetworkType(activity), AppPreferences
									.getString("server_processtime", ""),
							AppConstants.STATUS_TEXT);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

}
