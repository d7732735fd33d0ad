package com.galnotix;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Key listener for the map prompt dialog. It checks only the key code, never the event action.
 */
class DealMapBackKeyListener implements DialogInterface.OnKeyListener {
    final HealthyDealDetailsActivity activity;

    DealMapBackKeyListener(HealthyDealDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        try{
            // Only Back logs and dismisses. Other keys run nothing here.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_detail), "View Map Prompt", "Map Dialog Cancel By Back Button", null).build());
                dialog.dismiss();
            }
        } catch (Exception ex){
            FlurryAgent.onError("Exception on click of back button of map", ex.getMessage(), ex.getClass().getName());
        }
        // Only Back is consumed; other keys keep their normal handling while the prompt is shown
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
