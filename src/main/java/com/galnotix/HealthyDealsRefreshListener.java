/*
 * Handles a successful pull-to-refresh response. It records end timing when REQUEST_COUNTER is 1,
 * then adds the returned deals through appendDeals, where the first load goes through showDeals.
 */
package com.galnotix;

import com.android.volley.Response.Listener;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class HealthyDealsRefreshListener implements Listener<String> {
    final HealthyDealsActivity activity;

    HealthyDealsRefreshListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.requestEndTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }
        activity.appendDeals(response);
    }
}
