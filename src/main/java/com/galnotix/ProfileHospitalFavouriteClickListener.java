/*
 * Opens the details of an entry tapped in the saved hospitals list of ProfileActivity. It sets
 * childScreenOpened so the profile reloads its favourites on return, and clears the thanks-message
 * and pending-update flags. It then logs an event named after the entry and passes the entry's id
 * to the details screen through AppPreferences. The entry's type picks the branch, so a doctor
 * entry here still opens doctor details.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.datainfo.FavouriteInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;

class ProfileHospitalFavouriteClickListener implements AdapterView.OnItemClickListener {

    final ProfileActivity p;
    ProfileHospitalFavouriteClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The list items must be FavouriteInfo, or this cast throws ClassCastException.
        FavouriteInfo favouriteInfo = (FavouriteInfo) adapterView.getItemAtPosition(position);
        // A null item at that position ends the click before any flag changes.
        if (adapterView == null || favouriteInfo == null) {
            return;
        }
        // Set before the detail screen starts; the profile screen stays open underneath.
        ProfileActivity.childScreenOpened = true;
        // Both flags are cleared whichever branch follows, doctor or hospital.
        AppPreferences.putBoolean("show_thanks_message", false);
        AppConstants.IS_UPDATE_PENDING = false;

        // The type match ignores case; any type other than "Doctor", or none, opens hospital
        // details.
        if ( "Doctor".equalsIgnoreCase(favouriteInfo.getFavType())) {

            p.tracker.send(MapBuilder.createEvent("Profile Tab", "View Doctor", favouriteInfo.getFavName(), null).build());
            // The id goes through preferences, not the intent; the intent carries only the calling
            // screen.
            AppPreferences.putString("doctor_id", favouriteInfo.getFavId());

            Intent Doc = new Intent(p, DoctorDetailsActivity.class);
            Doc.putExtra("CALLING_SCREEN", "Favourite");
            p.startActivity(Doc);

        }
        else
        {
            p.tracker.send(MapBuilder.createEvent("Profile Tab", "View Hospital", favouriteInfo.getFavName(), null).build());
            // The id goes through preferences, not the intent; the intent carries only the calling
            // screen.
            AppPreferences.putString("hospital_id", favouriteInfo.getFavId());

            Intent Doc = new Intent(p, HospitalDetailsActivity.class);
            // Both branches send the same "Favourite" calling screen.
            Doc.putExtra("CALLING_SCREEN", "Favourite");
            p.startActivity(Doc);


        }

    }
}
