/*
 * Fetches the localities for the activity's cityId and fills the locality spinner. The background
 * step calls the API and returns the response as a string or null; the UI step clears and refills
 * two parallel lists on the activity, localityList of SearchInfo and localityNames of display
 * strings, which the spinner shows by index. A response that has a "status" key is treated as no
 * data. The adapter is built on the first load and reused afterwards, so later loads change the
 * lists in place and notify it. With REQUEST_COUNTER at 1, the step times are stamped on the
 * activity and logged.
 */
package com.galnotix;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.SearchInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An asynchronous task to fetch the localities of the selected city from the
 * server and show them in the locality spinner.
 *
 */
final class LocalityListLoadTask extends AsyncTask<Void, String, String>
{
    private final SuggestDoctorHospitalActivity activity;

    LocalityListLoadTask(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params)
    {
        return fetchLocalities(params);
    }

    @Override
    protected void onPostExecute(String result)
    {
        showLocalities(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        // The start time is taken on the UI thread before the request; fetchLocalities adds the
        // request time after the call returns.
        if (AppConstants.REQUEST_COUNTER == 1)
        {
            AppUtils.startMillis = System.currentTimeMillis();
            activity.startTime = AppUtils.getStartTime();
        }
    }


    protected String fetchLocalities(Void... params)
    {
        ApiClient api = new ApiClient();
        // cityId is read here on the background thread, so it must be set before execute is
        // called, as CitySelectListener does.
        JSONObject jsonObj = api
                .getLocalities(activity.cityId);

        if (AppConstants.REQUEST_COUNTER == 1)
        {
            activity.requestTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }

        return jsonObj == null ? null : jsonObj.toString();
    }

    protected void showLocalities(String result)
    {
        if (result != null)
        {
            try
            {

                // Both lists are cleared in place rather than replaced, because the spinner's
                // ArrayAdapter holds localityNames itself; a JSONException after this point leaves
                // them empty or partly filled without notifying the adapter.
                activity.localityList.clear();
                activity.localityNames.clear();

                JSONObject jsonObject = new JSONObject(result);

                // Any "status" key, whatever its value, means no localities: the lists stay empty
                // and a toast is shown.
                if (jsonObject.has("status") == true)
                {
                    Toast.makeText(activity.getApplicationContext(),
                            "No Data Found", Toast.LENGTH_SHORT).show();
                    // The spinner's adapter, if bound by an earlier load, is told the lists are empty.
                    if (activity.localityAdapter != null)
                    {
                        activity.localityAdapter.notifyDataSetChanged();
                    }
                }
                else
                {
                    // Add server process time

                    if (AppConstants.REQUEST_COUNTER == 1)
                    {
                        try
                        {
                            AppPreferences.putString(
                                    "server_processtime", jsonObject
                                            .getString("server_processtime"));
                        }
                        catch(Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }

                    // getString throws when "location" is missing, which ends parsing through the
                    // catch with both lists empty.
                    JSONArray jsonArray = new JSONArray(
                            jsonObject.getString("location"));


                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        SearchInfo info = new SearchInfo();


                        // The placeholder is added only while handling the first element, so an
                        // empty array gives an empty spinner with no "Select locality" row, and
                        // the placeholder stays at position 0 even when the first element itself
                        // is skipped.
                        if(i ==0)
                        {
                         //Default locality added
                            SearchInfo selectInfo = new SearchInfo();

                            selectInfo.setSearchName("Select locality");
                            selectInfo.setSearchId("0");

                            selectInfo.setLatitude("0");
                            selectInfo.setLongitude("0");
                            selectInfo.setLocalityAddress("0");
                            activity.localityList.add(selectInfo);
                            activity.localityNames.add("Select locality");
                        }




                        // A locality is kept only when both lat and lon, once trimmed, are neither
                        // empty nor the text "null"; for example lat "12.9" with lon "" is
                        // skipped.
                        if(!(jObject.getString("lat").trim() != null &&
                                !jObject.getString("lat").trim().equalsIgnoreCase("") &&
                                !jObject.getString("lat").trim().equalsIgnoreCase("null") &&
                                !jObject.getString("lat").trim().equalsIgnoreCase(null) &&
                                jObject.getString("lon").trim() != null &&
                                !jObject.getString("lon").trim().equalsIgnoreCase("") &&
                                !jObject.getString("lon").trim().equalsIgnoreCase("null") &&
                                !jObject.getString("lon").trim().equalsIgnoreCase(null)))
                        {
                            // Localities without coordinates are skipped

                        }
                        else
                        {
                            // Coordinates are stored as returned while the address is trimmed; a
                            // missing name, id or address throws and ends parsing with the lists
                            // partly filled.
                            info.setSearchName(jObject.getString("name"));
                            info.setSearchId(jObject.getString("id"));

                            info.setLatitude(jObject.getString("lat"));
                            info.setLongitude(jObject.getString("lon"));
                            info.setLocalityAddress(jObject.getString("address").trim());

                            // localityNames and localityList grow together, both with the
                            // placeholder at 0, so spinner position n matches localityList entry
                            // n.
                            activity.localityNames.add(jObject.getString("name"));

                            activity.localityList.add(info);
                        }
                    }

                    // The first load binds a new ArrayAdapter over localityNames; later loads
                    // reuse it because the list object stays the same.
                    if (activity.localityAdapter == null)
                    {
                        // Creating adapter for spinner
                        activity.localityAdapter = new ArrayAdapter<String>(
                                activity,
                                R.layout.simple_spinner_item, activity.localityNames);

                        // Drop down layout style
                        activity.localityAdapter
                                .setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

                        // attaching data adapter to spinner
                        activity.localitySpinner.setAdapter(activity.localityAdapter);
                    }
                    else
                    {
                        activity.localityAdapter.notifyDataSetChanged();
                        // After each reload the selection goes back to position 0, the placeholder
                        // row.
                        activity.localitySpinner.setSelection(0);
                    }

                }
                // Logging runs for both the data and the no-data branch, but not when parsing
                // throws, since the catch skips it.
                if (AppConstants.REQUEST_COUNTER == 1)
                {
                    try
                    {
                        activity.parseTime = AppUtils.getStartTime();
                        activity.endTime = AppUtils.getStartTime();
                        AppUtils.logPerformance(
                                "Get Locality List Data",
                                "SuggestDoctorHospitalActivity", "listlocation",
                                activity.startTime, activity.requestTime, activity.parseTime,
                                activity.endTime, AppUtils.getNetworkType(activity),
                                AppPreferences.getString(
                                        "server_processtime", ""),
                                AppConstants.STATUS_TEXT);
                    }
                    catch(Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }

    }
}
