/*
 * Handles a successful healthy deals search. It records requestEndTime when REQUEST_COUNTER is 1,
 * hides the global progress bar and hands the raw response to showSearchResults.
 */
package com.galnotix;

import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response.Listener;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class HealthyDealsSearchListener implements Listener<String> {

    final HealthyDealsActivity activity;

    HealthyDealsSearchListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            activity.requestEndTime = AppUtils.getStartTime();
        }
        // The bar is hidden before the results are drawn, so it is already gone if
        // showSearchResults throws.
        ProgressBar p = (ProgressBar)activity.findViewById(R.id.globalprogressBar);
        p.setVisibility(View.GONE);
        activity.showSearchResults(response);
    }
}
