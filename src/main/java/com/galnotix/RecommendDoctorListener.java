/*
 * Records the answer picked in the doctor-rating activity's recommend radio group. It sets the
 * activity's recommendValue to "NO", "MAY-BE" or "YES", sends a "Rate Doctor"/"Recommend"
 * analytics event carrying that value, and sets recommendSelected to true.
 */
package com.galnotix;

import android.widget.RadioGroup;

class RecommendDoctorListener implements RadioGroup.OnCheckedChangeListener {
	final RateTheDoctorActivity activity;
	
	RecommendDoctorListener(final RateTheDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
	/**Group for YES , NO and Maybe Button*/
		if (checkedId == R.id.no_rb) {
			// The value is stored first because the event on the next step reads it back from the
			// activity.
			this.activity.recommendValue = "NO";
			this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Rate Doctor", "Recommend", this.activity.recommendValue, null).build());
			this.activity.recommendSelected = true;
			

		} else if (checkedId == R.id.maybe_rb) {
			this.activity.recommendValue = "MAY-BE";
			this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Rate Doctor", "Recommend", this.activity.recommendValue, null).build());
			this.activity.recommendSelected = true;
		
		} else {
			this.activity.recommendValue = "YES";
			this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Rate Doctor", "Recommend", this.activity.recommendValue, null).build());
			this.activity.recommendSelected = true;
		
		} 
			}

}
