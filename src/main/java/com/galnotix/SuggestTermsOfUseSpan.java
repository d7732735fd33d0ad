/*
 * A link span in the suggest screen's terms text. A tap opens LoadUrlActivity on the terms page
 * and then logs an analytics event whose category depends on whether the screen runs in
 * ask-a-friend mode. The activity supplies the tracker, the askAFriend flag and the context for
 * the intent.
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

/** Clickable span pointing to the Terms of Use page. */
class SuggestTermsOfUseSpan extends ClickableSpan
{
    private final SuggestDoctorHospitalActivity activity;

    SuggestTermsOfUseSpan(SuggestDoctorHospitalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget)
    {
        Intent intent = new Intent(activity, LoadUrlActivity.class);
        // Page address goes in "key" and the short heading in "title"; the other policy spans use
        // the same pair of extras.
        intent.putExtra("key",
                "https://health.example//portal/termscondition.php");
        intent.putExtra("title", "TOU");

        activity.startActivity(intent);

        // Runs after startActivity, so the page is already opening even if this branch throws.
        if (activity.askAFriend.equals("true"))
        {
            activity.tracker.send(MapBuilder.createEvent(
                    "Ask A Friend Response", "Terms of Use", "Terms of Use",
                    null).build());
        }
        else
        {
            // Any askAFriend value other than the exact string "true", such as "TRUE" or "false",
            // lands here.
            activity.tracker.send(MapBuilder.createEvent(
                    "Suggest Doctor/Hospital", "Terms of Use", "Terms of Use",
                    null).build());
        }


    }
}
