/*
 * When the reload button is tapped, marks ReviewsActivity as needing a refresh and then asks it to
 * reload its reviews.
 */
package com.galnotix;

import android.view.View;

class ReviewsReloadClickListener implements View.OnClickListener 
{

	final ReviewsActivity activity;

	ReviewsReloadClickListener(ReviewsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) 
	{
		ReviewsActivity.needsRefresh = true;
		
		activity.reloadReviews(); 
	}
}
