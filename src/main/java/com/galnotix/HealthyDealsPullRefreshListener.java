/*
 * Handles a pull on the deals list by loading more deals. Once reachedEnd is set it turns pulling
 * off. When there is no network it also ends the refresh and shows a toast. Otherwise it limits
 * pulling to the list end, marks a refresh as pending and requests more from the last count.
 */
package com.galnotix;

import android.widget.ListView;
import android.widget.Toast;

import com.galnotix.main.AppConstants;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.pulltorefresh.library.OnRefreshListener;
import com.galnotix.pulltorefresh.library.PullToRefreshBase;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

class HealthyDealsPullRefreshListener
        implements OnRefreshListener<ListView> {
    final HealthyDealsActivity activity;

    HealthyDealsPullRefreshListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.reachedEnd) {
            if (activity.isNetworkAvailable()) {
                activity.dealsListView.setMode(Mode.PULL_FROM_END);
                activity.pendingRefresh = true;

                // Start times are taken only when REQUEST_COUNTER is 1, the same condition the
                // response listeners use for end times.
                if (AppConstants.REQUEST_COUNTER == 1) {
                    AppUtils.startMillis = System.currentTimeMillis();
                    AppUtils.requestStartMillis = System.currentTimeMillis();
                }

                // A stored last_count wins; the current deal count, e.g. "20" for 20 deals, is
                // used only when none is stored.
                activity.refreshDeals(AppPreferences.getString("last_count", activity.deals.size() + ""));
            } else {
                activity.dealsListView.onRefreshComplete();
                activity.dealsListView.setMode(Mode.DISABLED);
                Toast.makeText(activity, activity.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.dealsListView.setMode(Mode.DISABLED);
        }
    }
}
