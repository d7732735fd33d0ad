/*
 * Fetches the list of app cities in the background and fills the activity's cityList on the UI
 * thread. The reply is read from the AppCities field of a JSON object.
 */
package com.galnotix;

import android.os.AsyncTask;

import com.galnotix.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Asynctask to load list of cities
 */
final class CityLoadTask extends AsyncTask<Void, Void, String> {

	final AutoDetection activity;

	CityLoadTask(AutoDetection activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchCityList(params);
	}

	@Override
	protected void onPostExecute(String result) {
		parseCityList(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * The reply as it came (null when the server could not be reached); parseCityList parses it.
	 */
	protected String fetchCityList(Void... params) {

        ApiClient apiClient = new ApiClient();
		return apiClient.getAppCities();
	}

	protected void parseCityList(String result) {

		if (result != null) {

            try {
                // The list is cleared before parsing, so a reply that is not valid JSON leaves it
                // empty, while a null reply leaves it unchanged.
                activity.cityList.clear();

                JSONObject jObject = new JSONObject(result.toString());

                // The AppCities value is read as text and parsed again as an array; each element
                // is stored as a string.
                JSONArray jArray = new JSONArray(jObject.getString("AppCities"));

                for (int i = 0; i < jArray.length(); i++) {
                    activity.cityList.add(jArray.getString(i));
                }

            } catch (JSONException e) {

            }
		}

	}

}
