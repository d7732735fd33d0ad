/*
 * Debounces the search box. Only text that stays unchanged for 600 ms reaches the search, because
 * every edit cancels the timer that is waiting and starts a new one.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

/**
 * Watches the hospital search box: each change keeps the text in pendingSearch and (re)schedules
 * HandlerPingTask on activity.searchTimer, so the search runs once typing pauses.
 */
class HospitalsSearchTextWatcher implements TextWatcher {

    static final long SEARCH_DELAY_MS = 600;
    final HospitalsActivity activity;

    HospitalsSearchTextWatcher(HospitalsActivity activity) {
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
        // The text is trimmed, so adding spaces at either end still restarts the delay but
        // searches for the same text.
        activity.pendingSearch = s.toString().trim();
        // The first edit finds no timer. A cancelled Timer cannot take new tasks, so a fresh one
        // is made on every edit.
        if (activity.searchTimer != null) {
            activity.searchTimer.cancel();
        }
        activity.searchTimer = new Timer();
        activity.searchTimer.schedule(new HandlerPingTask(this), SEARCH_DELAY_MS);
    }
}
