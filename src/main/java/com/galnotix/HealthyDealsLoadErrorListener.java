/*
 * Handles a failed healthy deals load by closing the loading dialog if it is up, then reporting
 * the error to Flurry.
 */
package com.galnotix;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class HealthyDealsLoadErrorListener implements ErrorListener {
    final HealthyDealsActivity activity;

    HealthyDealsLoadErrorListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }
        // The stored OS details are appended straight to the error id; without any, the id ends in
        // "Android".
        FlurryAgent.onError("Get Healthy deals error" + AppPreferences.getString("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
