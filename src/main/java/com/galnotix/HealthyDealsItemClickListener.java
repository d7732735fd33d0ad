/*
 * List item handler on the healthy deals screen: it fetches the tapped deal by position, logs a
 * "View Deal Detail" event and opens the deal details screen for that deal's business id, leaving
 * this screen open beneath it.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.datainfo.HealthyDealsInfo;

class HealthyDealsItemClickListener
        implements AdapterView.OnItemClickListener {
    final HealthyDealsActivity activity;

    HealthyDealsItemClickListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Works like HealthyDealsSearchResultClickListener, except that tracking runs before the finishing flag is
     * set.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast, so the list's adapter must hold HealthyDealsInfo objects.
        HealthyDealsInfo deal = (HealthyDealsInfo) parent.getItemAtPosition(position);
        if ((parent == null) || (deal == null)) {
            return;
        }
        // The label joins punchline, name and locality with slashes, e.g. "Free checkup/Care
        // Lab/Jayanagar".
        activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_tab), "View Deal Detail", deal.getPunchline() + "/" + deal.getName() + "/" + deal.getLocality(), null).build());

        // Raises the shared static flag before the details screen starts; nothing here clears it.
        HealthyDealsActivity.finishing = true;
        // Only the business id goes along, as the businessId extra.
        activity.startActivity(new Intent(activity, HealthyDealDetailsActivity.class).putExtra("businessId", deal.getBusiness_id()));
    }
}
