/*
 * Opens the details screen for a tapped review entry. It chooses DoctorDetailsActivity or
 * HospitalDetailsActivity from the entry's type and stores the entry's id in AppPreferences for
 * that screen.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.ReviewsMenuInfo;
import com.galnotix.utils.AppPreferences;

class ReviewsItemClickListener implements AdapterView.OnItemClickListener
{
	final ReviewsActivity activity;
	
	ReviewsItemClickListener(ReviewsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) 
	{
	    ReviewsMenuInfo reviewsMenuInfo = (ReviewsMenuInfo)adapterView.getItemAtPosition(position);

	    // Selecting an entry flags ReviewsActivity to refresh and clears the thanks-message
	    // preference before navigating.
	    if(adapterView != null && reviewsMenuInfo != null)
	    {
	    	ReviewsActivity.needsRefresh = true;
	    		    	
	    	AppPreferences.putBoolean("show_thanks_message", false);
	    	
	    	// Only the type "Doctor", in any case, opens doctor details; every other type is
	    	// handled as a hospital. Both intents carry CALLING_SCREEN set to ReviewsMenuList.
	    	if(reviewsMenuInfo.getReviewsType().equalsIgnoreCase("Doctor"))
	    	{
	    		AppPreferences.putString("doctor_id", reviewsMenuInfo.getReviewsId());
	    		
	    		Intent intent = new Intent(activity, DoctorDetailsActivity.class);
	    		intent.putExtra("CALLING_SCREEN", "ReviewsMenuList");
	    		activity.startActivity(intent);
	    	}
	    	else
	    	{
	    		AppPreferences.putString("hospital_id", reviewsMenuInfo.getReviewsId());
	    		
	    		Intent intent = new Intent(activity, HospitalDetailsActivity.class);
	    		intent.putExtra("CALLING_SCREEN", "ReviewsMenuList");
	    		activity.startActivity(intent);
	    	}
	    }
	}
}
