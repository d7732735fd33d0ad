package com.galnotix;

import com.a.a.aa;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

class HealthyDealsLoadListener implements aa<String> {
    final HealthyDealsActivity activity;

    HealthyDealsLoadListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    public void a(String response) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.trackingReference = AppUtils.elapsedTime();
            AppUtils.responseTime = System.currentTimeMillis();
        }

        // Only a response that arrives while the cache is empty is stored. This listener never
        // overwrites a filled cache.
        if (AppPreferences.get("healthydeals_cache", "").equals("")) {
            AppPreferences.save("healthydeals_cache", response);
        }

        // The dialog is dismissed before rendering, so the list shows without it.
        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }

        activity.showDeals(response);
    }
}
