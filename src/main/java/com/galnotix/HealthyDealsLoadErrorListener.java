package com.galnotix;

import com.a.a.af;
import com.a.a.z;
import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class HealthyDealsLoadErrorListener implements z {
    final HealthyDealsActivity activity;

    HealthyDealsLoadErrorListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the loading dialog and reports to Flurry. No deals are shown and nothing retries.
     */
    public void a(af error) {
        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }
        FlurryAgent.onError("Get Healthy deals error" + AppPreferences.get("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
