package com.galnotix;

import com.android.volley.Response.Listener;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class DealDetailsResponseListener implements Listener<String> {
    final HealthyDealDetailsActivity activity;

    DealDetailsResponseListener(HealthyDealDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the loading dialog and hands the reply to parseDealsResponse.
     */
    public void onResponse(String response) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.requestEndTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }
        if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
            activity.progressDialog.dismiss();
        }
        activity.parseDealsResponse(response);
    }
}
