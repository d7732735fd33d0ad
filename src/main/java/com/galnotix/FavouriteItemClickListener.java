/*
 * Opens the details screen for a tapped favourite. The tapped item's type picks the screen: its id
 * is written to preferences under doctor_id or hospital_id, an analytics event named after the
 * favourite is sent, and the screen starts with CALLING_SCREEN set to Favourite. Before that,
 * shared state is reset: the static navigatedAway flag is set, the thanks message is turned off
 * and the update-pending flag is cleared.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.datainfo.FavouriteInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;

class FavouriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavouriteActivity activity;

    FavouriteItemClickListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The item is a FavouriteInfo from the list's adapter; a null item does nothing.
        FavouriteInfo favouriteInfo = (FavouriteInfo) parent
                .getItemAtPosition(position);
        if ((parent != null) && (favouriteInfo != null)) {
            FavouriteActivity.navigatedAway = true;
            AppPreferences.putBoolean("show_thanks_message", false);
            // The save and delete tasks set this flag after a favourite changes; opening a
            // favourite clears it.
            AppConstants.IS_UPDATE_PENDING = false;
            // Only the type "Doctor", in any case, opens the doctor screen. Every other type,
            // including unknown ones and none, is treated as a hospital.
            if ("Doctor"
                    .equalsIgnoreCase(favouriteInfo.getFavType())) {
                this.activity.tracker.send(MapBuilder.createEvent("Saves",
                        "View Doctor", favouriteInfo.getFavName(), null)
                        .build());
                // The id goes through preferences rather than the intent, so it must be written
                // before startActivity.
                AppPreferences.putString("doctor_id",
                        favouriteInfo.getFavId());
                Intent intent = new Intent(this.activity,
                        DoctorDetailsActivity.class);
                intent.putExtra("CALLING_SCREEN",
                        "Favourite");
                this.activity.startActivity(intent);
            } else {
                this.activity.tracker.send(MapBuilder.createEvent("Saves",
                        "View Hospital", favouriteInfo.getFavName(), null)
                        .build());
                AppPreferences.putString("hospital_id",
                        favouriteInfo.getFavId());
                Intent intent = new Intent(this.activity,
                        HospitalDetailsActivity.class);
                intent.putExtra("CALLING_SCREEN",
                        "Favourite");
                this.activity.startActivity(intent);
            }
        }
    }
}
