/*
 * Each timer run sends an empty message with what 0 to the activity's poll handler, so the
 * follow-up work runs on the handler's thread instead of the Timer thread.
 */
package com.galnotix;

import java.util.TimerTask;

class HandlerPingTask extends TimerTask {
        final HospitalsSearchTextWatcher owner;

        HandlerPingTask(HospitalsSearchTextWatcher owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.activity.pollHandler.sendEmptyMessage(0);
        }
}
