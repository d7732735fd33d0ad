/*
 * Click handler that sends an analytics event and then opens directions. The route runs from the
 * latitude and longitude saved in AppPreferences to the hospital at the row index held in the
 * clicked view's tag.
 */
package com.galnotix.adapters;

import android.view.View;

import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

class MapViewClickListener implements View.OnClickListener {

	MapViewClickListener(DoctorDetailsAdapter adapter) {
		this.owner = adapter;
	}

	final DoctorDetailsAdapter owner;

	@Override
	public void onClick(View view) {
		final int pos = (Integer) view.getTag();

		owner.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Doctor Details", "Map View", "Map View", null).build());

		// Double.valueOf throws NumberFormatException if a saved coordinate is still the empty
		// default or a hospital coordinate is not numeric.
		AppUtils.openDirections(
				owner.context, Double.valueOf(AppPreferences.getString(
						"latitude", "")).doubleValue(), Double.valueOf(
								AppPreferences.getString(
										"longitude", "")).doubleValue(), Double.valueOf(
												owner.hospitals.get(pos).getHospitalLat()).doubleValue(), Double.valueOf(
														owner.hospitals.get(pos).getHospitalLong()).doubleValue());
	}
}
