/*
 * Opens or closes the profile screen's side drawer on each click, and swaps the menu icon to
 * match.
 */
package com.galnotix;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {

    final ProfileActivity activity;
    DrawerToggleClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity's drawerOpen flag picks the branch, not the layout's own state;
        // ProfileDrawerToggle also updates this flag on swipes.
        if(!activity.drawerOpen) {
            activity.drawerOpen = true;
            activity.drawerLayout.openDrawer(activity.drawerPanel);
            activity.menuIcon.setImageResource(R.drawable.menu_icon_open);
        } else {
            activity.drawerOpen = false;
            activity.drawerLayout.closeDrawer(activity.drawerPanel);
            activity.menuIcon.setImageResource(R.drawable.menu_icon_closed);
        }

    }
}
