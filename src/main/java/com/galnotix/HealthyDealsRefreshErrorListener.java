package com.galnotix;

import com.a.a.af;
import com.a.a.z;
import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class HealthyDealsRefreshErrorListener
        implements z {
    final HealthyDealsActivity activity;

    HealthyDealsRefreshErrorListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the loading dialog if it is showing, then reports the pull-to-refresh failure to
     * Flurry.
     */
    public void a(af error) {
        if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
            activity.loadingDialog.dismiss();
        }
        FlurryAgent.onError("Pull to refresh Healthy deals error" + AppPreferences.get("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
