/*
 * Lists the refresh modes; PullToRefreshBase checks permitsPullFromEnd before it starts a refresh.
 */
package com.galnotix.pulltorefresh.library;

/**
 * Which refresh gestures a {@link PullToRefreshBase} accepts.
 */
public enum Mode {
    /** No refresh is started. */
    DISABLED,
    /** Refresh from the start of the content (the default; no gesture is wired for it here). */
    PULL_FROM_START,
    /** Refresh when the end of the content is reached. */
    PULL_FROM_END,
    /** Both ends. */
    BOTH;

    /** True if this mode allows a refresh from the end of the content. */
    boolean permitsPullFromEnd() {
        // DISABLED and PULL_FROM_START both give false.
        return this == PULL_FROM_END || this == BOTH;
    }
}
