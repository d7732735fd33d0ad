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

    FavouriteItemClickListener(FavouriteActivity paramFavouriteActivity) {
        this.activity = paramFavouriteActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int paramInt, long paramLong) {
        FavouriteInfo localFavouriteInfo = (FavouriteInfo) paramAdapterView
                .getItemAtPosition(paramInt);
        // Both checks must pass before anything is saved or opened, so a null item is ignored.
        if ((paramAdapterView != null) && (localFavouriteInfo != null)) {
            FavouriteActivity.navigatedAway = true;
            // The thanks message is turned off and IS_UPDATE_PENDING is cleared before leaving the
            // list.
            AppPreferences.putBoolean("show_thanks_message", false);
            AppConstants.IS_UPDATE_PENDING = false;
            // Only the type "Doctor", in any case, opens the doctor screen. Every other type,
            // including unknown ones and none, is treated as a hospital.
            if ("Doctor"
                    .equalsIgnoreCase(localFavouriteInfo.getFavType())) {
                this.activity.tracker.send(MapBuilder.createEvent("Saves",
                        "View Doctor", localFavouriteInfo.getFavName(), null)
                        .build());
                // The id travels only through preferences. CALLING_SCREEN marks the origin as
                // "Favourite".
                AppPreferences.putString("doctor_id",
                        localFavouriteInfo.getFavId());
                Intent localIntent2 = new Intent(this.activity,
                        DoctorDetailsActivity.class);
                localIntent2.putExtra("CALLING_SCREEN",
                        "Favourite");
                this.activity.startActivity(localIntent2);
            } else {
                this.activity.tracker.send(MapBuilder.createEvent("Saves",
                        "View Hospital", localFavouriteInfo.getFavName(), null)
                        .build());
                AppPreferences.putString("hospital_id",
                        localFavouriteInfo.getFavId());
                Intent localIntent1 = new Intent(this.activity,
                        HospitalDetailsActivity.class);
                localIntent1.putExtra("CALLING_SCREEN",
                        "Favourite");
                this.activity.startActivity(localIntent1);
            }
        }
    }
}
