/*
 * Passes finished drawer open and close events on to a MedicalReportsActivity, writing its fields
 * directly. Only the two completion callbacks are overridden, so the activity's menuIcon must
 * already be set when the drawer first moves.
 */
package com.galnotix;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Keeps drawerOpen and the menu icon in step with the drawer. Both change only once the drawer has
 * fully opened or closed.
 */
class MedicalReportsDrawerToggle extends ActionBarDrawerToggle {
    private final MedicalReportsActivity activity;

    /**
     * The first activity is the one whose fields are updated; the second is the one the base
     * toggle is bound to. imgres is the drawer image, and open and close are the content
     * description string ids.
     */
    MedicalReportsDrawerToggle(MedicalReportsActivity medicalReportsActivity, Activity act, DrawerLayout layout, int imgres, int open, int close) {
        super(act, layout, imgres, open, close);
        activity = medicalReportsActivity;

    }

    @Override
    public void onDrawerClosed(View view) {
        activity.drawerOpen = false;
        activity.menuIcon.setImageResource(R.drawable.menu_icon_closed);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerOpen = true;
        activity.menuIcon.setImageResource(R.drawable.menu_icon_open);
    }
}
