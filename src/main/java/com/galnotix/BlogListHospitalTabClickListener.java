package com.galnotix;

import android.content.Intent;
import android.view.View;

import com.galnotix.utils.AppPreferences;

class BlogListHospitalTabClickListener implements View.OnClickListener {
	final BlogList blogList;

	BlogListHospitalTabClickListener(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onClick(View v) {
		blogList.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
				blogList.getResources().getString(R.string.blog_tab),
				"Hospital Tab", "Hospital Tab", null).build());
		// Both thanks-message flags are cleared before switching tabs.
		AppPreferences.putBoolean("show_thanks_message", false);
		AppPreferences.putBoolean(
				"show_thanks_message_hospital", false);
		// An existing HospitalsActivity instance is finished first, and a new one is started in
		// its place.
		if (HospitalsActivity.getInstance() != null) {
			HospitalsActivity.getInstance().finish();
		}
		Intent intent = new Intent(blogList, HospitalsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		blogList.startActivity(intent);
		blogList.finish();
	}
}
