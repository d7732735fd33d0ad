/*
 * Runs AutoDetection.startDetection on the calling thread, then holds that thread for two seconds;
 * an interrupt during the wait is only logged.
 */
package com.galnotix;

class AutoDetectionRunnable implements Runnable {
    final AutoDetection detection;

    AutoDetectionRunnable(AutoDetection detection) {
        this.detection = detection;
    }

    @Override
    public void run() {
        try {
            detection.startDetection();
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
