/*
 * Finishes ReviewsActivity whenever the dialog this listener is attached to is cancelled.
 */
package com.galnotix;

import android.content.DialogInterface;

class ReviewsCancelListener implements DialogInterface.OnCancelListener 
{
	final ReviewsActivity activity;
	
	ReviewsCancelListener(ReviewsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) 
	{
		activity.finish();
	}
}
