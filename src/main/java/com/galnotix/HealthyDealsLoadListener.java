/*
 * Handles a successful healthy deals load. It records end timing when REQUEST_COUNTER is 1, caches
 * the first response, closes the loading dialog and passes the raw response to showDeals.
 */
package com.galnotix;

import com.android.volley.Response.Listener;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

class HealthyDealsLoadListener implements Listener<String> {
    final HealthyDealsActivity activity;

    HealthyDealsLoadListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.requestEndTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }

        // The cache is written only while it is empty, so later loads never replace the first
        // stored response.
        if (AppPreferences.getString("healthydeals_cache", "").equals("")) {
            AppPreferences.putString("healthydeals_cache", response);
        }

        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }

        activity.showDeals(response);
    }
}
