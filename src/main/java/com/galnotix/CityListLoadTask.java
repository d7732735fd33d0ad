/*
 * Loads the city list off the main thread and binds it to the activity's city list view.
 * onPreExecute shows a cancelable progress dialog on the UI thread, fetchCities runs the API call
 * in the background and returns the response as a string or null, and showCities dismisses the
 * dialog, parses the "city" array into SearchInfo rows and sets a new adapter. It writes straight
 * into the activity's progressDialog, cityList, cityAdapter and view fields, so that activity must
 * still be alive when the task finishes. A null response or malformed JSON hides the main layout
 * and shows the no-network layout instead.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.galnotix.adapters.SearchFooterAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.SearchInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An asynchronous task to fetch cities from the server and show them in the
 * city list.
 *
 */
final class CityListLoadTask extends AsyncTask<Void, String, String>
{
    private final SuggestDoctorHospitalActivity activity;

    CityListLoadTask(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params)
    {
        return fetchCities(params);
    }

    @Override
    protected void onPostExecute(String result)
    {
        showCities(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        // The shared AppUtils.startMillis is reset only when REQUEST_COUNTER is 1; otherwise it is
        // left as it was.
        if (AppConstants.REQUEST_COUNTER == 1)
        {
            AppUtils.startMillis = System.currentTimeMillis();
        }
        // The dialog is stored on the activity so showCities can dismiss it; because it is
        // cancelable, the user may close it before the result arrives.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setMessage(AppUtils.formatMessage(
                activity,
                activity.getString(R.string.screenLoading)));
        activity.progressDialog.show();
    }

    protected String fetchCities(Void... params)
    {
        JSONObject jsonObj = new ApiClient().getCities();

        // Returning a string rather than the JSONObject lets showCities treat null as the failure
        // signal.
        return jsonObj == null ? null : jsonObj.toString();
    }

    protected void showCities(String result)
    {
        try
        {
            // The dialog may already be gone if the user cancelled it; an exception while
            // dismissing is only printed and does not stop the list from being shown.
            if (activity.progressDialog != null && activity.progressDialog.isShowing())
            {
                activity.progressDialog.dismiss();
            }

        }
        catch(Exception ignored) {
            ignored.printStackTrace();
        }

        try
        {
            if (result != null)
            {
                // A fresh list replaces any earlier one, so the adapter built below sees only this
                // response.
                activity.cityList = new ArrayList<SearchInfo>();

                JSONObject jsonObject = new JSONObject(result.toString());
                // The "city" value is read as a string and reparsed as an array; getString throws
                // JSONException when the key is missing, which takes the no-network path in the
                // catch below.
                JSONArray jsonArray = new JSONArray(
                        jsonObject.getString("city"));

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject cityObject = jsonArray.getJSONObject(i);
                    SearchInfo objSearchInfo = new SearchInfo();
                    objSearchInfo.setSearchName(cityObject.getString("name"));
                    objSearchInfo.setSearchId(cityObject.getString("id"));
                    activity.cityList.add(objSearchInfo);
                }


                // An empty array leaves cityList empty and the current adapter untouched, so no
                // footer row is added.
                if(activity.cityList !=null && activity.cityList.size() >0)
                {
                    // A trailing null entry stands for the footer row; with three cities the list
                    // holds four items and the footer sits at position 3, which CitySelectListener
                    // ignores.
                    activity.cityList.add(null);
                    // Footer view added
                    activity.cityAdapter = new SearchFooterAdapter(activity,
                            R.layout.search_list_item, activity.cityList);
                    activity.cityListView.setAdapter(activity.cityAdapter);
                    activity.selectedCityText.setVisibility(View.GONE);
                }


            }
            else
            {
                // With a null result the list and main layout are hidden and the no-network layout
                // is shown; the catch below does the same for parse failures.
                activity.cityListView.setVisibility(View.GONE);
                LinearLayout noNetworkLayout = (LinearLayout) activity
                        .findViewById(R.id.layoutNoNetWork);
                noNetworkLayout.setVisibility(View.VISIBLE);
                LinearLayout mLayout = (LinearLayout) activity
                        .findViewById(R.id.mainLayout);
                mLayout.setVisibility(View.GONE);
            }
        }
        catch(JSONException e)
        {
            activity.cityListView.setVisibility(View.GONE);
            LinearLayout noNetworkLayout = (LinearLayout) activity
                    .findViewById(R.id.layoutNoNetWork);
            noNetworkLayout.setVisibility(View.VISIBLE);
            LinearLayout mLayout = (LinearLayout) activity
                    .findViewById(R.id.mainLayout);
            mLayout.setVisibility(View.GONE);
        }
    }
}
