/*
 * Logs the category filter event, then opens the BlogCategory screen so the user can pick a
 * category for BlogList.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;

class CategoryFilterClickListener implements View.OnClickListener {
	final BlogList blogList;

	CategoryFilterClickListener(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onClick(View v) {
		blogList.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
				"Blog Tab",
				"Select Blog Category Filter",
				"Select Blog Category Filter", null).build());
		// close an already open category screen before opening a new one
		if (BlogCategory.getInstance() != null) {
			BlogCategory.getInstance().finish();
		}
		// Request code 1 identifies this launch when the chosen category comes back.
		blogList.startActivityForResult(new Intent(blogList,
				BlogCategory.class), 1);
	}
}
