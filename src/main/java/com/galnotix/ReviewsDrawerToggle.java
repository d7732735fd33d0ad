/*
 * Keeps ReviewsActivity in step with its navigation drawer. The superclass does the toggling
 * itself, and the open and close callbacks set the activity's isDrawerOpen flag and swap its menu
 * icon to match.
 */
package com.galnotix;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class ReviewsDrawerToggle extends ActionBarDrawerToggle
{
	final ReviewsActivity activity;
	
	/**
	 * The first argument is kept for the callbacks; activityClass only goes to the superclass.
	 */
	ReviewsDrawerToggle(ReviewsActivity activity, Activity activityClass, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) 
	{
		super(activityClass, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		
		this.activity = activity;
	}

	@Override
	public void onDrawerClosed(View drawerView) 
	{
		activity.isDrawerOpen = false;
		
		activity.menuIcon.setImageResource(R.drawable.menu_icon_closed);
	}
	
	@Override
	public void onDrawerOpened(View drawerView) 
	{
		activity.isDrawerOpen = true;
		
		activity.menuIcon.setImageResource(R.drawable.menu_icon_open);
	}
}
