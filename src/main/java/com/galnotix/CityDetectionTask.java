/*
 * Looks up the user's city in the background and stores its id under "city_search_id" in
 * AppPreferences. The ApiClient lookup uses the saved "current_user_location" string, which is
 * empty if unset. onPostExecute then parses the JSON reply on the UI thread.
 */
package com.galnotix;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

final class CityDetectionTask extends AsyncTask<Void, Void, String> {
	final AutoDetection detection;

	CityDetectionTask(AutoDetection autoDetection) {
		detection = autoDetection;
	}

	@Override
	protected String doInBackground(Void... params) {
		return this.fetchUserCity(params);

	}

	@Override
	protected void onPostExecute(String result) {
		this.saveCityId(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected String fetchUserCity(Void... params) {
		ApiClient apiClient = new ApiClient();
		return apiClient.getCityFromLocation(AppPreferences.getString("current_user_location", ""));
	}

	/**
	 * The preference is overwritten after every run. A null response, a status other than
	 * "Success" (case is ignored), unparsable JSON, or a missing "status" or "cityid" key all
	 * store "CityIDNotFound".
	 */
	protected void saveCityId(String response) {
		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject != null) {
					if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
						AppPreferences.putString("city_search_id", jsonObject.getString("cityid"));
					} else {
						AppPreferences.putString("city_search_id", "CityIDNotFound");
					}
				}
			} catch (JSONException e) {
				AppPreferences.putString("city_search_id", "CityIDNotFound");
			}
		} else {
			AppPreferences.putString("city_search_id", "CityIDNotFound");
		}
	}
}
