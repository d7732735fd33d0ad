/*
 * Records the recommendation chosen in the hospital-rating activity's radio group. The activity's
 * recommendValue becomes "NO", "MAY-BE" or "YES", a "Rate Hospital"/"Recommend" analytics event
 * carrying that value is sent, and recommendSelected is set true.
 */
package com.galnotix;

import android.widget.RadioGroup;

class RecommendHospitalListener implements RadioGroup.OnCheckedChangeListener {
	final RateTheHospitalActivity activity;
	
	RecommendHospitalListener(final RateTheHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {

			// recommendValue is assigned before each send because the event label is read from
			// that field.
			if (checkedId == R.id.no_rb) {
				this.activity.recommendValue = "NO";
				this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Rate Hospital", "Recommend", this.activity.recommendValue, null).build());
				this.activity.recommendSelected = true;
				

			} else if (checkedId == R.id.maybe_rb) {
				this.activity.recommendValue = "MAY-BE";
				this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Rate Hospital", "Recommend", this.activity.recommendValue, null).build());
				this.activity.recommendSelected = true;
			
			} else {
				this.activity.recommendValue = "YES";
				this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Rate Hospital", "Recommend", this.activity.recommendValue, null).build());
				this.activity.recommendSelected = true;
			
			}  
	}

}
