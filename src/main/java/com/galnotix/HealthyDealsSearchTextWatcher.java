/*
 * Debounces the deals search box: every change cancels the pending timer and starts a new one, so
 * the search runs once, after the typing pauses.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

/**
 * Watches the deals search box: each change (re)schedules the search on activity.refreshTimer.
 */
class HealthyDealsSearchTextWatcher implements TextWatcher {

    /**
     * Quiet time in milliseconds; typing "abc" quickly gives one search about 600 ms after the
     * "c".
     */
    static final long SEARCH_DELAY_MS = 600;
    final HealthyDealsActivity activity;

    HealthyDealsSearchTextWatcher(HealthyDealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.refreshTimer != null) {
            activity.refreshTimer.cancel();
        }
        // A cancelled Timer cannot be scheduled again, so each change makes a new one, and each
        // Timer runs on its own background thread.
        activity.refreshTimer = new Timer();
        activity.refreshTimer.schedule(new HealthyDealsSearchTimerTask(this), SEARCH_DELAY_MS);
    }
}
