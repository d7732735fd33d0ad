/*
 * Call button handler for favourites rows. It copies the row index from the view tag into
 * FavoritesAdapter's static clickedPosition. It then asks the adapter to place the call only if
 * the permission check with request code 1000 returns true.
 */
package com.galnotix.adapters;

import android.view.View;

import com.galnotix.utils.PermissionUtils;

class FavoriteCallClickListener implements View.OnClickListener{

	final FavoritesAdapter adapter;
	
	FavoriteCallClickListener(FavoritesAdapter adapter) {
		this.adapter=adapter;
	}
	@Override
    public void onClick(View v) {
		// Tag must hold an Integer; saved even when the permission check stops the click.
		FavoritesAdapter.clickedPosition = (Integer)v.getTag();

		if(PermissionUtils.requestCallPermission(1000,adapter.context)) {
			adapter.onCallClick(FavoritesAdapter.clickedPosition);
		}
	}
}
