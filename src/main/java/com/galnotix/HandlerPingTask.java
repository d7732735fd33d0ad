package com.galnotix;

import java.util.TimerTask;

class HandlerPingTask extends TimerTask {
        final PollingScheduler owner;

        HandlerPingTask(PollingScheduler owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Runs on the timer thread. The message hands work to pollHandler's thread.
            owner.activity.pollHandler.sendEmptyMessage(0);
        }
}
