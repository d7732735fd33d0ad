package com.galnotix;

import android.app.Dialog;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

class DealMapCancelClickListener implements View.OnClickListener {
    final HealthyDealDetailsActivity activity;
    final Dialog dialog;

    DealMapCancelClickListener(HealthyDealDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Logs the cancel, then closes the dialog. If tracking throws, the error goes to Flurry and
     * the dialog stays open.
     */
    public void onClick(View v) {
        try{
            activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_detail), "View Map Prompt", "Map Dialog Cancel Button", null).build());
            dialog.dismiss();
        } catch (Exception ex){
            FlurryAgent.onError("Exception on click of Cancel button for map", ex.getMessage(), ex.getClass().getName());
        }
    }
}
