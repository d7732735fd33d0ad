/*
 * Handles a failed healthy deals search by hiding the global progress bar, then reporting the
 * error to Flurry. The stored OS details, defaulting to "Android", are appended straight to the
 * error id.
 */
package com.galnotix;

import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class HealthyDealsSearchErrorListener implements ErrorListener {

    final HealthyDealsActivity activity;

    HealthyDealsSearchErrorListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressBar p = (ProgressBar)activity.findViewById(R.id.globalprogressBar);
        p.setVisibility(View.GONE);
        FlurryAgent.onError("Healthy deals search" + AppPreferences.getString("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
