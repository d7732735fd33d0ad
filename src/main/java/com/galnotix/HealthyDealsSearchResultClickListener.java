/*
 * Handles a tap in the deals search results: the tapped HealthyDealsInfo is fetched by position,
 * the static finishing flag is raised, an event names the deal, and its details screen opens.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.datainfo.HealthyDealsInfo;

class HealthyDealsSearchResultClickListener implements AdapterView.OnItemClickListener {
    final HealthyDealsActivity activity;

    HealthyDealsSearchResultClickListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the detail screen for the tapped deal, keyed by its business id.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast needs the results adapter to hold HealthyDealsInfo items; a null item ends the
        // handler before anything is flagged or logged.
        HealthyDealsInfo deal = (HealthyDealsInfo) parent.getItemAtPosition(position);
        if ((parent == null) || (deal == null)) {
            return;
        }

        // This static flag is shared by every HealthyDealsActivity and is set before the detail
        // screen starts.
        HealthyDealsActivity.finishing = true;

        // The label joins punchline, name and locality with slashes, e.g. "20% off/City
        // Clinic/Indiranagar".
        activity.tracker.send(MapBuilder.createEvent(activity.getResources().getString(R.string.healthy_deals_tab), "View Deal Detail", deal.getPunchline() + "/" + deal.getName() + "/" + deal.getLocality(), null).build());
        // The intent carries only businessId, and this screen is not finished, so Back returns to
        // the results.
        activity.startActivity(new Intent(activity, HealthyDealDetailsActivity.class).putExtra("businessId", deal.getBusiness_id()));
    }
}
