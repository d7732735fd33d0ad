package com.galnotix;

import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {

    final ProfileActivity p;
    DrawerToggleClickListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onClick(View v) {
        // drawerOpen decides the direction; ProfileDrawerToggle also updates it on swipes, so both
        // paths keep it and the icon in step.
        if(!p.drawerOpen) {
            p.drawerOpen = true;
            p.drawerLayout.openDrawer(p.drawerPanel);
            p.menuIcon.setImageResource(R.drawable.menu_icon_open);
        } else {
            p.drawerOpen = false;
            p.drawerLayout.closeDrawer(p.drawerPanel);
            p.menuIcon.setImageResource(R.drawable.menu_icon_closed);
        }

    }
}
