package com.galnotix;

import android.widget.ListView;
import android.widget.Toast;

import com.galnotix.main.AppConstants;
import com.galnotix.pulltorefresh.library.h;
import com.galnotix.pulltorefresh.library.n;
import com.galnotix.pulltorefresh.library.q;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

/**
     * Pull-to-refresh listener that requests more hospitals, starting from
     * the current list size, when the list is pulled from the end.
     */
    class HospitalsRefreshListener implements q<ListView> {
        final HospitalsActivity activity;

        HospitalsRefreshListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        /**
         * Loads the next page of hospitals when pulled from the end, unless the end was reached or
         * there is no network.
         */
        @Override
        public void a(h<ListView> refreshView) {
            if (activity.reachedEnd) {
                activity.pullToRefreshListView.setMode(n.DISABLED);
                return;
            }
            if (!activity.isNetworkAvailable()) {
                // Without network the pull is ended and further pulls are disabled, so the user
                // must retry another way.
                activity.pullToRefreshListView.f();
                activity.pullToRefreshListView.setMode(n.DISABLED);
                Toast.makeText(activity, "Network not Available", Toast.LENGTH_SHORT).show();
            } else {
                activity.pullToRefreshListView.setMode(n.PULL_FROM_END);
                activity.isLoadingMore = true;
                // Saves the size before this request so the previous offset is known later.
                AppPreferences.put("offset_previous_value", activity.hospitals.size());

                // On the first request both timing fields start at the same moment.
                if (AppConstants.REQUEST_COUNTER == 1) {
                    AppUtils.requestStartTime = System.currentTimeMillis();
                    AppUtils.lastRequestTime = System.currentTimeMillis();
                }
                // A stored "last_count" takes precedence. With 20 hospitals loaded and none
                // stored, the offset sent is "20".
                String offsetValue = AppPreferences.get("last_count", "" + activity.hospitals.size());
                activity.requestHospitals(offsetValue);
            }
        }
    }
