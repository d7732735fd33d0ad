/*
 * Handles the reviews back button by logging a Reviews/Back analytics event and then closing
 * ReviewsActivity.
 */
package com.galnotix;

import android.view.View;

class ReviewsBackClickListener implements View.OnClickListener 
{
	final ReviewsActivity activity;
	
	ReviewsBackClickListener(ReviewsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Reviews", "Back", "Back", null).build());
		
		activity.finish();
	}
}
