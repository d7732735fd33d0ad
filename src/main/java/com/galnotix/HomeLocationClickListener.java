package com.galnotix;

import android.view.View;

import com.google.a.c.a.bc;

class HomeLocationClickListener implements View.OnClickListener {

    final HomeScreen screen;

    HomeLocationClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    /**
     * Logs the tap under Home, then asks the screen to update its location.
     */
    @Override
    public void onClick(View v) {
        screen.tracker.a(bc.a("Home", "Update Location", "Update Location", null).a());
        screen.updateLocation();
    }
}
