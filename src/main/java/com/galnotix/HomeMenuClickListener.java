/*
 * Toggles the home drawer from the menu button. Each click logs a "Menu" event, then opens or
 * closes the drawer according to drawerOpen, setting the flag and icon to match.
 */
package com.galnotix;

import android.view.View;

import com.google.analytics.tracking.android.MapBuilder;

class HomeMenuClickListener implements View.OnClickListener {
    final HomeScreen screen;

    HomeMenuClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.tracker.send(MapBuilder.createEvent("Home", "Menu", "Menu", null).build());
        // The flag flips here at once, without waiting for HomeDrawerToggle's callback, so a quick
        // second click toggles the other way.
        if (!screen.drawerOpen) {
            screen.drawerOpen = true;
            screen.drawerLayout.openDrawer(screen.drawerView);
            screen.menuIcon.setImageResource(R.drawable.menu_icon_open);
        } else {
            screen.drawerOpen = false;
            screen.drawerLayout.closeDrawer(screen.drawerView);
            screen.menuIcon.setImageResource(R.drawable.menu_icon_closed);
        }
    }
}
