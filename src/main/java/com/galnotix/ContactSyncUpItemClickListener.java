/*
 * Opens the details screen for a tapped sync-up entry: doctors go to DoctorDetailsActivity and
 * every other entry goes to HospitalDetailsActivity. The entry's id is written to preferences
 * under "doctor_id" or "hospital_id" before the activity starts. The CALLING_SCREEN extra marks
 * the sync-up screen as the caller. Each handled tap also sends a "View Details" analytics event.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.FavouriteInfo;
import com.galnotix.utils.AppPreferences;

class ContactSyncUpItemClickListener implements AdapterView.OnItemClickListener {
    final ContactSyncUpActivity activity;

    ContactSyncUpItemClickListener(ContactSyncUpActivity contactSyncUpActivity) {
        this.activity = contactSyncUpActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FavouriteInfo selectedFav = (FavouriteInfo) parent.getItemAtPosition(position);
        if (parent != null && selectedFav != null) {
            // Any type other than "Doctor", ignoring case, or none opens hospital details.
            if ("Doctor".equalsIgnoreCase(selectedFav.getFavType())) {
                // The id travels through preferences, not the intent, and is written before
                // startActivity so it is in place when the new screen starts.
                AppPreferences.putString("doctor_id", selectedFav.getFavId());
                Intent intent = new Intent(this.activity, DoctorDetailsActivity.class);
                intent.putExtra("CALLING_SCREEN", "ContactSyncUp");
                this.activity.startActivity(intent);
            } else {
                AppPreferences.putString("hospital_id", selectedFav.getFavId());
                Intent intent = new Intent(this.activity, HospitalDetailsActivity.class);
                intent.putExtra("CALLING_SCREEN", "ContactSyncUp");
                this.activity.startActivity(intent);
            }
            // The event label is the entry's name and is sent for both doctor and hospital
            // entries.
            this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Sync-Up", "View Details", selectedFav.getFavName(), null).build());
        }
    }
}
