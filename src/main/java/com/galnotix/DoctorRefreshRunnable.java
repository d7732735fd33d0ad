/*
 * When run, asks the owning handler's activity to reload its details; keeps no state of its own.
 */
package com.galnotix;

class DoctorRefreshRunnable implements Runnable {

    final DoctorRefreshHandler owner;

    DoctorRefreshRunnable(DoctorRefreshHandler doctorRefreshHandler) {
        this.owner = doctorRefreshHandler;
    }

    public void run() {
        this.owner.activity.refreshDetails();
    }
}
