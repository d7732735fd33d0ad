/*
 * Sends the event through the details screen's tracker before showing the dialog. The details
 * object is passed twice to the dialog's constructor, followed by two zeros.
 */
package com.galnotix;

import android.view.View;

/**
 * Each click opens a new BlogImageDialog; the tracked label includes the blog name.
 */
class BlogImageZoomClickListener implements View.OnClickListener {

	final BlogDetails details;

	BlogImageZoomClickListener(BlogDetails details) {
		this.details = details;
	}

	@Override
	public void onClick(View v) {

		details.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Image Zoom Click", "Image Zoom Click "
				+ details.blogName, null).build());
		new BlogImageDialog(details, details, 0, 0).show();

	}
}
