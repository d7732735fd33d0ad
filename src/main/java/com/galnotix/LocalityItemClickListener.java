package com.galnotix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnotix.datainfo.SearchInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.SessionTask;

/**
 * Handles a tap on a locality suggestion. It stores the coordinates, address and name, marks a
 * locality as chosen, and updates the screen; opened from the splash, the screen goes on.
 */
class LocalityItemClickListener implements AdapterView.OnItemClickListener {
    private final LocationUpdateActivity activity;

    LocalityItemClickListener
            (LocationUpdateActivity locationUpdateActivity ) {

        activity = locationUpdateActivity;


    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
        // get the position chosen
        SearchInfo searchInfo = (SearchInfo) arg0.getItemAtPosition(pos);

        // A missing coordinate can be null, empty or the literal text "null". If either value is
        // missing, a toast is shown and nothing is stored.
        if(searchInfo.getLatitude()==null ||searchInfo.getLatitude().equals("") ||
                searchInfo.getLatitude().equals(null) ||searchInfo.getLatitude().equals("null")||
                searchInfo.getLongitude()==null ||searchInfo.getLongitude().equals("") ||
                searchInfo.getLongitude().equals(null) ||searchInfo.getLongitude().equals("null")){
            Toast.makeText(activity, "No Lat long available for selected location", Toast.LENGTH_SHORT).show();
        }else {
            AppPreferences.putString("latitude",searchInfo.getLatitude());
            AppPreferences.putString("longitude",searchInfo.getLongitude());
            AppPreferences.putString("locality_address",searchInfo.getLocalityAddress());
            AppPreferences.putString("current_user_sub_locality",searchInfo.getSearchName());
            AppPreferences.putString("last_current_user_sub_locality",searchInfo.getSearchName());


            System.out.println("AppConstants.LATITUDE "+searchInfo.getLatitude());
            System.out.println("AppConstants.LONGITUDE "+searchInfo.getLongitude());
            System.out.println("AppConstants.LOCALITY_ADDRESS "+searchInfo.getLocalityAddress());
            // This is a static flag, so it is shared by every LocationUpdateActivity instance.
            LocationUpdateActivity.locationSelected =true;
            new SessionTask().execute("0", "");

            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Current Location", "Select Locality",
                    activity.cityText.getText().toString().trim() + ":" +searchInfo.getSearchName(), null).build());

            activity.localityText.setText(searchInfo.getSearchName());
            activity.showSearchList("");
            // Hides any earlier error message once a valid locality is chosen.
            TextView textView=(TextView)activity.findViewById(R.id.txtErrorMessage);
            textView.setVisibility(View.GONE);

            // The address line is only changed when calling_screen_key equals "non_splash_screen",
            // ignoring case. Otherwise (opened from the splash) the screen goes on to the blog list.
            if(activity.getIntent().getStringExtra("calling_screen_key") !=null && activity.getIntent().getStringExtra("calling_screen_key").equalsIgnoreCase("non_splash_screen")) {
                // If the address is missing or the text "null", the view is hidden, but its text is
                // still set.
                if (searchInfo.getLocalityAddress() != null && !searchInfo.getLocalityAddress().trim().equalsIgnoreCase("null")) {
                    activity.localityAddressText.setVisibility(View.VISIBLE);

                    activity.localityAddressText.setText(searchInfo.getLocalityAddress());
                } else {
                    activity.localityAddressText.setVisibility(View.GONE);
                    activity.localityAddressText.setText(searchInfo.getLocalityAddress());
                }
            } else {
                activity.openBlogList();
            }
        }
    }
}
