/*
 * Applies a specialist tapped in the filter list. It logs the choice, sets the static selection
 * flag, swaps the list layout for the result layout, and stores the specialist's id and
 * upper-cased name on SpecialistActivity.
 */
package com.galnotix;

import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.SpecialistInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class SpecialistItemClickListener implements AdapterView.OnItemClickListener 
{
	final SpecialistActivity activity;
	
	SpecialistItemClickListener(SpecialistActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) 
	{
	    SpecialistInfo specialistInfo = (SpecialistInfo)adapterView.getItemAtPosition(position);
	    activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Filter Dialog", activity.screenName + " Select Specialization", specialistInfo.getSpecialistName(), null).build());
	    SpecialistActivity.isSpecialistSelected = true;
	    
	    // The start time is captured only while AppConstants.REQUEST_COUNTER equals 1; for any
	    // other count, initialValue keeps its earlier value.
	    if(AppConstants.REQUEST_COUNTER == 1)
		{
		    activity.initialValue = AppUtils.getStartTime();
		}
	    
	    activity.filterResultLayout.setVisibility(View.VISIBLE);
	    activity.filterListLayout.setVisibility(View.GONE);
	    
	    // The name is upper-cased for both the label and specialistName, so "cardiology" becomes
	    // "CARDIOLOGY".
	    activity.selectedSpecialistText.setText(specialistInfo.getSpecialistName().toUpperCase());
	    
	    activity.selectedSpecialistText.setVisibility(View.VISIBLE);
	    activity.specialistId = specialistInfo.getSpecialistID();
	    activity.specialistName = specialistInfo.getSpecialistName().toUpperCase();
	}
}
