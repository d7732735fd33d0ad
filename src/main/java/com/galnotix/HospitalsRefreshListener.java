/*
 * Requests the next page of hospitals when the list is pulled from the end. If the end was already
 * reached or the network is down, pulling is disabled instead.
 */
package com.galnotix;

import android.widget.ListView;
import android.widget.Toast;

import com.galnotix.main.AppConstants;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.pulltorefresh.library.OnRefreshListener;
import com.galnotix.pulltorefresh.library.PullToRefreshBase;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

/**
     * Pull-to-refresh listener that requests more hospitals, starting from
     * the current list size, when the list is pulled from the end.
     */
    class HospitalsRefreshListener implements OnRefreshListener<ListView> {
        final HospitalsActivity activity;

        HospitalsRefreshListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            if (activity.reachedEnd) {
                activity.pullToRefreshListView.setMode(Mode.DISABLED);
                return;
            }
            if (!activity.isNetworkAvailable()) {
                // Completing the refresh before switching the mode off stops the pull indicator,
                // and a toast says why nothing loaded.
                activity.pullToRefreshListView.onRefreshComplete();
                activity.pullToRefreshListView.setMode(Mode.DISABLED);
                Toast.makeText(activity, "Network not Available", Toast.LENGTH_SHORT).show();
            } else {
                activity.pullToRefreshListView.setMode(Mode.PULL_FROM_END);
                activity.isLoadingMore = true;
                // Saves the list size before the request, for example 20 when 20 hospitals are
                // loaded.
                AppPreferences.putInt("offset_previous_value", activity.hospitals.size());

                // Both timing fields are reset to the current time only when REQUEST_COUNTER is 1.
                if (AppConstants.REQUEST_COUNTER == 1) {
                    AppUtils.requestStartMillis = System.currentTimeMillis();
                    AppUtils.requestEndMillis = System.currentTimeMillis();
                }
                // The offset comes from the stored last_count, with the list size as text as the
                // fallback: with no stored value and 20 hospitals it is "20".
                String offsetValue = AppPreferences.getString("last_count", "" + activity.hospitals.size());
                activity.requestHospitals(offsetValue);
            }
        }
    }
