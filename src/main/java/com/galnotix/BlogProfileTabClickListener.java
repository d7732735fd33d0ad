package com.galnotix;

import android.content.Intent;
import android.view.View;

class BlogProfileTabClickListener implements View.OnClickListener {
	final BlogList blogList;

	BlogProfileTabClickListener(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onClick(View v) {
		blogList.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
				blogList.getResources().getString(R.string.blog_tab),
				"Profile Tab", "Profile Tab", null).build());
		// Opens ProfileActivity without animation and finishes BlogList, so tabs replace each
		// other rather than stack.
		Intent intent = new Intent(blogList, ProfileActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		blogList.startActivity(intent);
		blogList.finish();
	}
}
