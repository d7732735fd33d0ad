/*
 * Searches cities by name in the background and fills the host activity's cityList and list view
 * with the results. onPreExecute replaces the activity's progressDialog, and doInBackground calls
 * ApiClient.searchCity with the first argument. showCityResults runs on the UI thread to dismiss
 * the dialog and switch views. A reply holding a "Status" key shows the no-results view. A null
 * reply or malformed JSON hides the main layout and shows the no-network layout instead.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.galnotix.datainfo.SearchInfo;
import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CitySearchTask extends AsyncTask<String, Void, String> {
	final UploadMedicalReportActivity activity;

	CitySearchTask(UploadMedicalReportActivity host) {
		this.activity = host;
	}

	@Override
	protected String doInBackground(String... urls) {
		return this.searchCities(urls);

	}

	@Override
	protected void onPostExecute(String result) {
		this.showCityResults(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Replaces the activity's progressDialog and shows it. showCityResults dismisses it only
		// if it is showing.
		this.activity.progressDialog = new ProgressDialog(this.activity);
		this.activity.progressDialog.setCancelable(true);
		this.activity.progressDialog.setMessage(AppUtils.formatMessage(this.activity,
				this.activity.getString(R.string.screenLoading)));
		this.activity.progressDialog.show();
	}

	/**
	 * Only urls[0] is read, so execute must be given at least one string.
	 */
	protected String searchCities(String... urls) {
		ApiClient apiClient = new ApiClient();
		return apiClient.searchCity(urls[0]);
	}

	protected void showCityResults(String response)
	{
		try {
			if ((this.activity.progressDialog != null)
					&& this.activity.progressDialog.isShowing()) {
				this.activity.progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (response != null) {
				JSONArray cityArray;
				// cityList is replaced before parsing, so earlier results are dropped even when
				// this reply holds no cities.
				this.activity.cityList = new ArrayList<SearchInfo>();
				JSONObject jsonObject = new JSONObject(response.toString());
				if (jsonObject.has("Status")) {
					this.activity.searchList.setVisibility(View.GONE);
					this.activity.noResultsView.setVisibility(View.VISIBLE);
				}
				else {
					// The "city" value is read as a string and parsed again as an array. An
					// element lacking "name" or "id" throws, and the catch below then shows the
					// no-network layout.
					cityArray = new JSONArray(jsonObject.getString("city"));
					SearchInfo city;
					for (int i = 0; i < cityArray.length(); i++) {
						JSONObject cityObject = cityArray.getJSONObject(i);
						city = new SearchInfo();
						city.setSearchName(cityObject.getString("name"));
						city.setSearchId(cityObject.getString("id"));
						this.activity.cityList.add(city);
					}
				}
				// The list is shown only when at least one city was parsed. A "Status" reply
				// leaves cityList empty, so it lands in the else branch.
				if ((this.activity.cityList != null) && (this.activity.cityList.size() > 0)) {
					this.activity.cityListShown = true;
					this.activity.searchList.setVisibility(View.VISIBLE);
					UploadMedicalReportActivity.showCityList(this.activity, this.activity.cityList);
					this.activity.noResultsView.setVisibility(View.GONE);
				} else {
					this.activity.searchList.setVisibility(View.GONE);
				}
			} else {
				this.activity.searchList.setVisibility(View.GONE);
				((LinearLayout) this.activity.findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
				((LinearLayout) this.activity.findViewById(R.id.mainLayout)).setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			this.activity.searchList.setVisibility(View.GONE);
			((LinearLayout) this.activity.findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
			((LinearLayout) this.activity.findViewById(R.id.mainLayout)).setVisibility(View.GONE);
		}
	}
}
