/*
 * Sends the activity's requestBody to the server in the background, with a non-cancellable
 * progress dialog covering the request. On a "Success" status it opens a fresh
 * MedicalReportsActivity and finishes the upload screen. When AppConstants.REQUEST_COUNTER is 1,
 * it also records request timings on AppUtils and the activity. It reports them through
 * AppUtils.logPerformance together with the server's "server_processtime".
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.galnotix.main.AppConstants;
import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportUploadTask extends AsyncTask<Void, Void, String> {
	ProgressDialog progressDialog;
	final UploadMedicalReportActivity activity;

	ReportUploadTask(UploadMedicalReportActivity host) {
		this.activity = host;
	}

	@Override
	protected String doInBackground(Void... params) {
		return this.sendReport(params);

	}

	@Override
	protected void onPostExecute(String result) {
		this.handleUploadResponse(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// All timing and event logging happens only when AppConstants.REQUEST_COUNTER is 1. Any other
		// value skips it.
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.requestStartMillis = System.currentTimeMillis();
			AppUtils.startMillis = System.currentTimeMillis();
		}
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(AppUtils.formatMessage(this.activity, this.activity.getString(R.string.favouriteDeleting)));
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	protected String sendReport(Void... params) {
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.requestStartMillis = System.currentTimeMillis();
			this.activity.startTime = AppUtils.getStartTime();
		}
		ApiClient apiClient = new ApiClient();
		String response = null;
		try {
			// A JSONException from submitReport leaves response null, and handleUploadResponse
			// then only dismisses the dialog.
			response = apiClient.submitReport(this.activity.requestBody.toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if (AppConstants.REQUEST_COUNTER == 1) {
			this.activity.endTime = AppUtils.getStartTime();
			AppUtils.requestEndMillis = System.currentTimeMillis();
		}
		return response;
	}

	protected void handleUploadResponse(String response) {
		if ((progressDialog != null) && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (response != null) {
			try {
				JSONObject jObj = new JSONObject(response);
				if (AppConstants.REQUEST_COUNTER == 1) {
					try {
						AppPreferences.putString("server_processtime", jObj.getString("server_processtime"));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Any other status, or a reply that is not JSON, keeps the user on this screen
				// with no message.
				if (jObj.getString("status").equalsIgnoreCase("Success")) {
					AppPreferences.putBoolean("show_thanks_message", true);
					// An existing MedicalReportsActivity instance is finished before the new one
					// starts with CALLING_SCREEN set to "UploadMedicalRecord". show_thanks_message
					// is stored first.
					if (MedicalReportsActivity.getInstance() != null) {
						MedicalReportsActivity.getInstance().finish();
					}
					Intent successIntent = new Intent(this.activity, MedicalReportsActivity.class);
					successIntent.putExtra("CALLING_SCREEN", "UploadMedicalRecord");
					this.activity.startActivity(successIntent);
					this.activity.finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Performance is logged for any non-null response when REQUEST_COUNTER is 1, including
			// failed and unparsable replies. Both UI times come from back-to-back getStartTime
			// calls.
			if (AppConstants.REQUEST_COUNTER == 1) {
				try {
					this.activity.uiStartTime = AppUtils.getStartTime();
					this.activity.uiEndTime = AppUtils.getStartTime();
					AppUtils.logPerformance("Upload Parent report",
							"UploadMedicalReportActivity",
							"AddMedicalRecord",
							this.activity.startTime,
							this.activity.endTime,
							this.activity.uiStartTime,
							this.activity.uiEndTime,
							AppUtils.getNetworkType(this.activity),
							AppPreferences.getString("server_processtime", ""),
							AppConstants.STATUS_TEXT);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
