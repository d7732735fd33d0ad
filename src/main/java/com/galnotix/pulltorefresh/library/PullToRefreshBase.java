/*
 * Wraps one child view made by the subclass and keeps the mode and a refreshing flag; the subclass
 * triggers a refresh through startRefreshFromEnd. The flag goes up when the listener is called and
 * comes down only through onRefreshComplete or a switch to DISABLED, so only one refresh runs at a
 * time.
 */
package com.galnotix.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A container that holds one refreshable view and reports refresh requests to an
 * {@link OnRefreshListener}.
 *
 * @param <T> type of the wrapped refreshable view
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private final T refreshableView;
    /**
     * This default does not permit a refresh from the end, so nothing starts until the mode is set
     * to PULL_FROM_END or BOTH.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This runs inside the base constructor, before the subclass's own field initialisers, so
        // an implementation must not rely on its fields.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates the view this container wraps; called once from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** The wrapped view. */
    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    /**
     * Sets which refreshes may start. A null mode counts as {@link Mode#DISABLED}; disabling also
     * ends a running refresh.
     */
    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.DISABLED : mode;
        if (this.mode == Mode.DISABLED) {
            refreshing = false;
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    /** Ends the refreshing state, so that a later refresh may start. */
    public final void onRefreshComplete() {
        refreshing = false;
    }

    /**
     * Starts a refresh from the end of the content: if the mode allows it, a listener is set and
     * no refresh is running, enters the refreshing state and calls the listener once.
     *
     * @return true if the listener was called
     */
    protected final boolean startRefreshFromEnd() {
        if (refreshing || !mode.permitsPullFromEnd() || onRefreshListener == null) {
            return false;
        }
        // Set before the listener runs, so a trigger from inside onRefresh returns false; the
        // listener runs synchronously on the calling thread.
        refreshing = true;
        onRefreshListener.onRefresh(this);
        return true;
    }
}
