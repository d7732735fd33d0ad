/*
 * Hides the filter result layout and shows the specialist list again, the reverse of the swap
 * SpecialistItemClickListener makes on selection.
 */
package com.galnotix;

import android.view.View;

class SpecialistFilterCloseListener implements View.OnClickListener 
{
	final SpecialistActivity activity;
	
	SpecialistFilterCloseListener(SpecialistActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view) 
	{
	    activity.filterResultLayout.setVisibility(View.GONE);
	    activity.filterListLayout.setVisibility(View.VISIBLE);
	}
}
