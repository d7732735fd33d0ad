package com.galnotix;

import android.app.Dialog;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * OK button of the map prompt. Tracking runs first, so if it throws, the map is not opened and the
 * dialog stays open.
 */
class DealMapOkClickListener implements View.OnClickListener {
    final HealthyDealDetailsActivity activity;
    final Dialog dialog;

    DealMapOkClickListener(HealthyDealDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        try{
            activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_detail), "View Map", "View Map "+activity.dealsInfo.getName(), null).build());
            activity.onMapClicked(v);
            dialog.dismiss();
        } catch (Exception ex){
            FlurryAgent.onError("Exception on click of OK button for map", ex.getMessage(), ex.getClass().getName());
        }
    }
}
