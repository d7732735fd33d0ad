/*
 * Logs an "Update Location" analytics event for the home screen, then asks the screen to update
 * the location.
 */
package com.galnotix;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class HomeLocationClickListener implements View.OnClickListener {

    final HomeScreen screen;

    HomeLocationClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.tracker.send(MapBuilder.createEvent("Home", "Update Location", "Update Location", null).build());
        screen.updateLocation();
    }
}
