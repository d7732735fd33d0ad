package com.galnotix;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class DealDetailsErrorListener implements ErrorListener {
    final HealthyDealDetailsActivity activity;

    DealDetailsErrorListener(HealthyDealDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the loading dialog and reports to Flurry. The screen keeps its empty layout.
     */
    public void onErrorResponse(VolleyError error) {
        if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
            activity.progressDialog.dismiss();
        }
        FlurryAgent.onError("Healthy deal details error" + AppPreferences.getString("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
