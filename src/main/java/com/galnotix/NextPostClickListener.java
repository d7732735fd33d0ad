/*
 * Shows the web view again, hides the no-network layout, and loads the next post in the same
 * category.
 */
package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;

class NextPostClickListener implements View.OnClickListener {
	final BlogDetails blogDetails;

	NextPostClickListener(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onClick(View v) {
		blogDetails.blogWebView.setVisibility(View.VISIBLE);
		View viewNoNetwork = blogDetails.findViewById(R.id.layoutNoNetWork);
		((LinearLayout) viewNoNetwork).setVisibility(View.GONE);
		blogDetails.loadBlogDetails(blogDetails.categoryId,
				blogDetails.blogDetail.getNextBlogId());
		// blogId gets the same next id read from blogDetail, keeping the screen's id in step with
		// the post being requested.
		blogDetails.blogId = blogDetails.blogDetail.getNextBlogId();
		blogDetails.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
				"Blog Details", "Next Post", "Next Post", null).build());
	}
}
