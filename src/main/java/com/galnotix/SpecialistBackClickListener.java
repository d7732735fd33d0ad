/*
 * Logs a Filter Dialog back event labelled with the activity's screen name, then finishes
 * SpecialistActivity, so the event is sent before the screen closes.
 */
package com.galnotix;

import android.view.View;

class SpecialistBackClickListener implements View.OnClickListener
{
	final SpecialistActivity activity;
	
	SpecialistBackClickListener(SpecialistActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Filter Dialog", activity.screenName + " Back", "Back", null).build());
		
		activity.finish();
	}
}
