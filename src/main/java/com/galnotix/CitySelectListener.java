/*
 * Reacts to a tap on a city row: it records an analytics event, stores the chosen city's id on the
 * activity, shows the city name in place of the list, reveals the form fields, resets the form and
 * starts a LocalityListLoadTask for that city.
 */
package com.galnotix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.datainfo.SearchInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

/** Listener used when the user selects a city from the list. */
class CitySelectListener implements AdapterView.OnItemClickListener
{
    private final SuggestDoctorHospitalActivity activity;

    CitySelectListener(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id)
    {
        // The last row is the list footer
        if (activity.cityList.size() - 1  != position )
        {
            // Reached only for real city rows; with four items in cityList, positions 0 to 2 land
            // here and position 3, the footer, does nothing.
            if (AppConstants.REQUEST_COUNTER == 1)
            {
                AppUtils.startMillis = System.currentTimeMillis();
            }

            SearchInfo city = (SearchInfo) parent
                    .getItemAtPosition(position);


            if (activity.askAFriend.equals("true"))
            {
                activity.tracker.send(MapBuilder.createEvent(
                        "Ask A Friend Response", "Select City",
                        city.getSearchName(), null).build());
            }
            else
            {
                activity.tracker.send(MapBuilder.createEvent(
                        "Suggest Doctor/Hospital", "Select City",
                        city.getSearchName(), null).build());
            }

            activity.selectedCityText.setVisibility(View.VISIBLE);
            // cityId has to be set before the locality task starts, because that task reads
            // activity.cityId on its background thread.
            activity.cityId = city.getSearchId();
            activity.selectedCityText.setText(city.getSearchName());
            activity.cityListView.setVisibility(View.GONE);
            LinearLayout fieldLayout = (LinearLayout) activity
                    .findViewById(R.id.feildLayout);
            fieldLayout.setVisibility(View.VISIBLE);
            activity.resetForm();

            // A new task is created for each selection, since an AsyncTask instance can be
            // executed only once.
            LocalityListLoadTask localityListLoadTask = new LocalityListLoadTask(activity);
            localityListLoadTask.execute();

        }
    }
}
