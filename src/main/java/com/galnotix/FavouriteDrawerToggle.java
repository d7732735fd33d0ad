/*
 * Keeps the favourites screen's drawerOpen flag and menu icon in step with the navigation drawer,
 * switching both once the drawer has fully closed or opened.
 */
package com.galnotix;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class FavouriteDrawerToggle extends
        ActionBarDrawerToggle {

    final FavouriteActivity activity;

    FavouriteDrawerToggle(
            FavouriteActivity activity,
            Activity host, DrawerLayout drawerLayout,
            int drawerImageRes, int openDescRes, int closeDescRes) {
        // The host and resource ids go unchanged to ActionBarDrawerToggle; the activity is kept
        // separately so the callbacks can update its fields.
        super(host, drawerLayout, drawerImageRes,
                openDescRes, closeDescRes);
        this.activity = activity;
    }

    public void onDrawerClosed(View view) {
        this.activity.drawerOpen = false;
        this.activity.menuIcon
                .setImageResource(R.drawable.menu_icon_closed);
    }

    public void onDrawerOpened(View view) {
        this.activity.drawerOpen = true;
        this.activity.menuIcon
                .setImageResource(R.drawable.menu_icon_open);
    }
}
