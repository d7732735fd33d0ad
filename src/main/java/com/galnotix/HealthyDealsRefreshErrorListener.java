package com.galnotix;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class HealthyDealsRefreshErrorListener
        implements ErrorListener {
    final HealthyDealsActivity activity;

    HealthyDealsRefreshErrorListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the loading dialog if it is showing, ends the refresh so that a later pull can
     * load the page, then reports the pull-to-refresh failure to Flurry.
     */
    public void onErrorResponse(VolleyError error) {
        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }
        activity.pendingRefresh = false;
        activity.dealsListView.onRefreshComplete();
        FlurryAgent.onError("Pull to refresh Healthy deals error" + AppPreferences.getString("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
