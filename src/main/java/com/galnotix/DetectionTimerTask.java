/*
 * Each timer tick posts a fresh DetectionRunnable, wrapping this task, to the detection's handler
 * so the work runs on that handler's thread instead of the Timer thread.
 */
package com.galnotix;

import java.util.TimerTask;

class DetectionTimerTask extends TimerTask{
        final AutoDetection detection;

        DetectionTimerTask(AutoDetection detection) {
            this.detection = detection;
        }

        public void run() {
            detection.handler.post(new DetectionRunnable(this));
        }
}
