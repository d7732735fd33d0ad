package com.galnotix;

import android.app.Dialog;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.google.a.c.a.bc;

/**
 * OK button of the map prompt. Tracking runs first, so if it throws, the map is not opened and the
 * dialog stays open.
 */
class MapOkClickListener implements View.OnClickListener {
    final HealthyDealDetailsActivity activity;
    final Dialog dialog;

    MapOkClickListener(HealthyDealDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        try{
            activity.tracker.a(bc.a(activity.getResources().getString(R.string.healthy_deals_detail), "View Map", "View Map "+activity.dealsInfo.getName(), null).a());
            activity.onMapClicked(v);
            dialog.dismiss();
        } catch (Exception ex){
            FlurryAgent.onError("Exception on click of OK button for map", ex.getMessage(), ex.getClass().getName());
        }
    }
}
