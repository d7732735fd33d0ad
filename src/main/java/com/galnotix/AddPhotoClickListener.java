package com.galnotix;

import android.view.View;

import com.google.a.c.a.bc;

/** Listener used by the cancel button of the add photo dialog. */
class AddPhotoClickListener implements View.OnClickListener
{
    private final SuggestDoctorHospitalActivity activity;

    AddPhotoClickListener(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0)
    {
        try
        {
            // Only the exact, case-sensitive string "true" selects the Ask A Friend label; any
            // other value, "TRUE" included, uses the suggest label.
            if (activity.askAFriend.equals("true"))
            {
                activity.tracker.a(bc.a(
                        "Ask A Friend Response", "Add Photo", "Cancel",
                        null).a());

            }
            else
            {
                activity.tracker.a(bc.a(
                        "Suggest Doctor/Hospital", "Add Photo", "Cancel",
                        null).a());
            }

            // Inside the try, so a failure here is printed and swallowed and the click never
            // crashes.
            activity.photoDialog.dismiss();

        }
        catch(Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
