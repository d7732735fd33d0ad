/*
 * Keeps the home screen's drawerOpen flag and menu icon in step with the drawer whenever it
 * finishes opening or closing, including by swipe.
 */
package com.galnotix;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class HomeDrawerToggle extends ActionBarDrawerToggle {

    final HomeScreen screen;

    HomeDrawerToggle(HomeScreen screen, Activity activity, DrawerLayout layout, int drawerImageRes, int openDescRes, int closeDescRes) {
        super(activity, layout, drawerImageRes, openDescRes, closeDescRes);
        this.screen = screen;
    }

    @Override
    public void onDrawerClosed(View view) {
        // HomeMenuClickListener reads drawerOpen to choose between open and close, so the flag has
        // to follow the real drawer state.
        screen.drawerOpen = false;
        screen.menuIcon.setImageResource(R.drawable.menu_icon_closed);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        screen.drawerOpen = true;
        screen.menuIcon.setImageResource(R.drawable.menu_icon_open);
    }
}
