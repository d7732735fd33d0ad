package com.galnotix.pulltorefresh.library;

import android.view.View;

/**
 * Called when a {@link PullToRefreshBase} starts refreshing.
 *
 * @param <V> type of the wrapped refreshable view
 */
public interface OnRefreshListener<V extends View> {

    /**
     * A refresh has started. The view stays in the refreshing state, and starts no further
     * refresh, until {@link PullToRefreshBase#onRefreshComplete()} is called.
     */
    void onRefresh(PullToRefreshBase<V> refreshView);
}
