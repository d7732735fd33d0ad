package com.galnotix;

import android.widget.AbsListView;

class HealthyDealsScrollListener implements AbsListView.OnScrollListener {
    final HealthyDealsActivity activity;

    HealthyDealsScrollListener(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * visibleEnd only grows. It is one past the last visible row (the list has no header row),
     * capped at deals.size(), e.g. rows 0 to 9 shown with 25 deals give 10.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (activity.dealsListView.getRefreshableView().getLastVisiblePosition() >= activity.visibleEnd) {
            if (activity.dealsListView.getRefreshableView().getLastVisiblePosition() > activity.deals.size()) {
                activity.visibleEnd = activity.deals.size();
            } else if (activity.dealsListView.getRefreshableView().getLastVisiblePosition() >= 0) {
                activity.visibleEnd = activity.dealsListView.getRefreshableView().getLastVisiblePosition() + 1;
            }
        }
    }
}
