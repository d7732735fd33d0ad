/*
 * Builds a plain ListView as the wrapped child and acts as its scroll listener on behalf of the
 * caller. onScroll records whether the last row is on screen, and onScrollStateChanged uses that
 * record when scrolling stops to ask the base for a refresh. Both pass every callback on to the
 * caller's listener.
 */
package com.galnotix.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A {@link PullToRefreshBase} around a {@link ListView}.
 *
 * <p>A refresh from the end starts when the list's scroll state becomes
 * {@link AbsListView.OnScrollListener#SCROLL_STATE_IDLE} while the last scroll report showed the
 * last row ({@code firstVisibleItem + visibleItemCount >= totalItemCount}, with items present).
 * This view is the list's scroll listener; the listener given to
 * {@link #setOnScrollListener} receives every scroll callback as well.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView>
        implements AbsListView.OnScrollListener {

    private AbsListView.OnScrollListener onScrollListener;
    private boolean lastItemVisible;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered after super, once the ListView exists; setOnScrollListener below only stores
        // the caller's listener, so this view stays the list's listener.
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** Sets a listener that receives the list's scroll callbacks. */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Replaces any earlier listener; null stops the forwarding.
        this.onScrollListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Example: first 7, visible 3, total 10 gives 10 >= 10, so true; an empty list always
        // gives false.
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked before forwarding, so the refresh listener runs before the caller's
        // onScrollStateChanged sees the idle state.
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible) {
            startRefreshFromEnd();
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
