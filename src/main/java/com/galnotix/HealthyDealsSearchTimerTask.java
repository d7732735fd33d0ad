/*
 * Runs the delayed deals search by sending empty message 0 to the activity's handler, which it
 * reaches through the watcher that scheduled it.
 */
package com.galnotix;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread, so the UI work waits for message 0.
 */
class HealthyDealsSearchTimerTask extends TimerTask {

    final HealthyDealsSearchTextWatcher holder;

    HealthyDealsSearchTimerTask(HealthyDealsSearchTextWatcher holder) {
        this.holder = holder;
    }

    // Hands the work over to the activity's handler
    @Override
    public void run() {
        holder.activity.handler.sendEmptyMessage(0);
    }
}
