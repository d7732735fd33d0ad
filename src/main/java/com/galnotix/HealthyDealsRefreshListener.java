package com.galnotix;

import com.a.a.aa;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class HealthyDealsRefreshListener implements aa<String> {
    final HealthyDealsActivity activity;

    HealthyDealsRefreshListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends the next page. Unlike the first load, it neither caches nor touches the loading
     * dialog.
     */
    public void a(String response) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.trackingReference = AppUtils.elapsedTime();
            AppUtils.responseTime = System.currentTimeMillis();
        }
        activity.appendDeals(response);
    }
}
