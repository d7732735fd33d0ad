package com.galnotix.adapters;

import android.view.View;

import com.galnotix.utils.PermissionUtils;

class DealClickListener implements View.OnClickListener{

	final DealsActivity activity;
	
	DealClickListener(DealsActivity activity) {
		this.activity=activity;
	}
	@Override
    public void onClick(View v) {
		// Tag must hold an Integer; saved even when the permission check stops the click.
		DealsActivity.clickedPosition = (Integer)v.getTag();

		if(PermissionUtils.requestCallPermission(1000,activity.context)) {
			activity.onDealClick(DealsActivity.clickedPosition);
		}
	}
}
