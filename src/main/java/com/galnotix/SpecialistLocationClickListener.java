/*
 * Handles the update-location button by logging a Filter Dialog event tagged with the screen name
 * and then asking SpecialistActivity to update its location.
 */
package com.galnotix;

import android.view.View;

class SpecialistLocationClickListener implements View.OnClickListener 
{
	final SpecialistActivity activity;
	
	SpecialistLocationClickListener(SpecialistActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Filter Dialog", activity.screenName + " Update Location", "Update Location", null).build());
		
		activity.updateLocation();
	}
}
