/*
 * A tab click handler on the blog list that logs an analytics event, opens the specialist doctors
 * screen and closes the list.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

class BlogListDoctorTabClickListener implements View.OnClickListener {
	final BlogList blogList;

	BlogListDoctorTabClickListener(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onClick(View v) {
		// The event category is the R.string.blog_tab resource, so it follows the app's locale.
		blogList.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
				blogList.getResources().getString(R.string.blog_tab),
				"Doctor Tab", "Doctor Tab", null).build());
		Intent intent = new Intent(blogList, SpecialistDoctorsActivity.class);
		// This tab always sends specialist ID "-999" with an empty specialist name.
		intent.putExtra("key_specialistID", "-999");
		intent.putExtra("key_specialist", "");
		// setFlags replaces any flags instead of adding to them, and NO_ANIMATION makes the switch
		// show no transition.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		blogList.startActivity(intent);
		// BlogList finishes after starting the new tab, so tabs replace each other rather than
		// stack.
		blogList.finish();
	}
}
