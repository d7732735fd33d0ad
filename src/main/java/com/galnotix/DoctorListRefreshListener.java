/*
 * Loads the next page of doctors when the list is pulled from its end, until the activity reports
 * that all doctors are loaded. With a network it switches the list to end-only pulling, marks a
 * load in progress, saves the current list size as the previous offset and asks the activity for
 * more using the stored last_count. Offline, it closes the pull, disables pulling and shows a
 * toast.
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

class DoctorListRefreshListener implements OnRefreshListener<ListView> {
    final SpecialistDoctorsActivity activity;

    DoctorListRefreshListener(SpecialistDoctorsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!activity.allDoctorsLoaded) {
            if (activity.isNetworkAvailable()) {
                activity.doctorListView.setMode(Mode.PULL_FROM_END);
                activity.isLoadingMore = true;
                // Timing starts are recorded only when REQUEST_COUNTER is exactly 1.
                if (AppConstants.REQUEST_COUNTER == 1) {
                    AppUtils.startMillis = System.currentTimeMillis();
                    AppUtils.screenStartTime = System.currentTimeMillis();
                }
                AppPreferences.putInt("offset_previous_value", activity.doctorList.size());
                // With 20 doctors loaded and no last_count stored, offset_previous_value becomes
                // 20 and loadMoreDoctors receives "20". doctorList must not be null here.
                String lastCount = AppPreferences.getString("last_count", "" + activity.doctorList.size());
                activity.loadMoreDoctors(activity.specialistId, lastCount);
            } else {
                activity.doctorListView.onRefreshComplete();
                activity.doctorListView.setMode(Mode.DISABLED);
                CharSequence message = AppUtils.formatMessage(activity, activity.getString(R.string.notWorkNotAvailable));
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            activity.doctorListView.setMode(Mode.DISABLED);
        }
    }
}
