/*
 * Opens the detail screen for a tapped global search result. A "Doctor" type, in any letter case,
 * stores the id as doctor_id and opens DoctorDetailsActivity. Every other type is treated as a
 * hospital, stored as hospital_id, and opens HospitalDetailsActivity. Both paths log the name and
 * tag the intent with CALLING_SCREEN.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.datainfo.AutoCompleteInfo;
import com.galnotix.utils.AppPreferences;

class HomeSearchResultClickListener implements AdapterView.OnItemClickListener {
    final HomeScreen screen;

    HomeSearchResultClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AutoCompleteInfo item = (AutoCompleteInfo) parent.getItemAtPosition(position);

        if ((parent == null) || (item == null)) {
            return;
        }
        // The static resultClicked flag is set only once an item exists, before either screen
        // starts.
        HomeScreen.resultClicked = true;

        if (item.getType().equalsIgnoreCase("Doctor")) {
            String doctor = item.getName();
            screen.tracker.send(MapBuilder.createEvent("Global Search", " View Doctor", doctor, null).build());

            // The id travels through AppPreferences rather than as an intent extra.
            AppPreferences.putString("doctor_id", item.getId());
            Intent intent = new Intent(screen, DoctorDetailsActivity.class);
            intent.putExtra("CALLING_SCREEN", "HomeScreen");

            screen.startActivity(intent);
        } else {
            String hospital = item.getName();
            screen.tracker.send(MapBuilder.createEvent("GlobalSearch", "View Hospital", hospital, null).build());

            AppPreferences.putString("hospital_id", item.getId());
            Intent intent = new Intent(screen, HospitalDetailsActivity.class);
            intent.putExtra("CALLING_SCREEN", "HomeScreen");

            screen.startActivity(intent);
        }
    }
}
