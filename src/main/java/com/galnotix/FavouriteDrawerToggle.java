package com.galnotix;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class FavouriteDrawerToggle extends
        ActionBarDrawerToggle {

    final FavouriteActivity activity;

    FavouriteDrawerToggle(
            FavouriteActivity paramFavouriteActivity,
            Activity paramActivity, DrawerLayout paramDrawerLayout,
            int paramInt1, int paramInt2, int paramInt3) {
        // The drawer and the three int resources go straight to ActionBarDrawerToggle; the
        // activity is kept separately for the callbacks.
        super(paramActivity, paramDrawerLayout, paramInt1,
                paramInt2, paramInt3);
        this.activity = paramFavouriteActivity;
    }

    public void onDrawerClosed(View paramView) {
        // Both callbacks update drawerOpen together with the menu icon, so the flag stays in step
        // with the icon shown.
        this.activity.drawerOpen = false;
        this.activity.menuIcon
                .setImageResource(R.drawable.menu_icon_closed);
    }

    public void onDrawerOpened(View paramView) {
        this.activity.drawerOpen = true;
        this.activity.menuIcon
                .setImageResource(R.drawable.menu_icon_open);
    }
}
