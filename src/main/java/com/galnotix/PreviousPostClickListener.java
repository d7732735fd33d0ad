/*
 * Mirror of the next-post handler: it restores the web view, hides the no-network layout, and
 * requests the previous post of the current category.
 */
package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;

class PreviousPostClickListener implements View.OnClickListener {
	final BlogDetails blogDetails;

	PreviousPostClickListener(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onClick(View v) {
		blogDetails.blogWebView.setVisibility(View.VISIBLE);
		View viewNoNetwork = blogDetails.findViewById(R.id.layoutNoNetWork);
		((LinearLayout) viewNoNetwork).setVisibility(View.GONE);
		blogDetails.loadBlogDetails(blogDetails.categoryId,
				blogDetails.blogDetail.getPrevBlogId());
		// Storing the previous id in blogId keeps the screen's current id matching the post just
		// requested.
		blogDetails.blogId = blogDetails.blogDetail.getPrevBlogId();
		blogDetails.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
				"Blog Details", "Previous Post", "Previous Post", null).build());
	}
}
