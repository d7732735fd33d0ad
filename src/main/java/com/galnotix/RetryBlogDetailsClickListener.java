/*
 * Retry button on the blog details error screen: it shows the web view again, hides the no-network
 * layout and reloads the same category and blog.
 */
package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;

class RetryBlogDetailsClickListener implements View.OnClickListener {

	final BlogDetails details;

	RetryBlogDetailsClickListener(BlogDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		details.blogWebView.setVisibility(View.VISIBLE);
		LinearLayout noNetError = (LinearLayout) details
				.findViewById(R.id.layoutNoNetWork);
		noNetError.setVisibility(View.GONE);
		details.loadBlogDetails(details.categoryId, details.blogId);
	}
}
