package com.galnotix;

/**
 * A tick of DetectionTimerTask, on the handler's thread: one check for a fix.
 */
class DetectionRunnable implements Runnable {

    final DetectionTimerTask task;

    DetectionRunnable(DetectionTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.detection.checkLocation();
    }
}
