/*
 * Keeps the profile activity's drawerOpen flag and menu icon in step whenever the drawer finishes
 * opening or closing, including by swipe.
 */
package com.galnotix;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class ProfileDrawerToggle extends ActionBarDrawerToggle {

    final ProfileActivity profile;

    /**
     * Only activity goes to the base class; profile receives the state updates.
     */
    ProfileDrawerToggle(ProfileActivity profile, Activity activity, DrawerLayout drawerLayout, int imageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, imageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.profile = profile;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Resetting the flag makes the next menu click open the drawer rather than close it.
        profile.drawerOpen = false;
        profile.menuIcon.setImageResource(R.drawable.menu_icon_closed);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        profile.drawerOpen = true;
        profile.menuIcon.setImageResource(R.drawable.menu_icon_open);
    }
}
