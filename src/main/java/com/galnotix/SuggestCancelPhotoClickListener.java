/*
 * Handles the cancel and close taps of the add photo dialog: it sends an analytics event whose
 * category depends on the askAFriend flag, then closes the dialog.
 */
package com.galnotix;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

/** Listener used by the cancel button of the add photo dialog. */
class SuggestCancelPhotoClickListener implements View.OnClickListener
{
    private final SuggestDoctorHospitalActivity activity;

    SuggestCancelPhotoClickListener(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // Only the exact, case-sensitive string "true" selects the Ask A Friend label; any
            // other value, "TRUE" included, uses the suggest label.
            if (activity.askAFriend.equals("true"))
            {
                // Both branches send the same action and label, Add Photo and Cancel; only the
                // category differs.
                activity.tracker.send(MapBuilder.createEvent(
                        "Ask A Friend Response", "Add Photo", "Cancel",
                        null).build());

            }
            else
            {
                activity.tracker.send(MapBuilder.createEvent(
                        "Suggest Doctor/Hospital", "Add Photo", "Cancel",
                        null).build());
            }

            // Inside the try, so a failure here is printed and swallowed and the click never
            // crashes.
            activity.photoDialog.dismiss();

        }
        catch(Exception ignored) {
            // Any failure, including one while sending the event, skips the dismiss and is only
            // printed, so the dialog then stays open.
            ignored.printStackTrace();
        }
    }
}
