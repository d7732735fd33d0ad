/*
 * Opens the subscription dialog, and only after showSubscriptionDialog returns without throwing
 * records an "Open Subscription Dialog" analytics event.
 */
package com.galnotix;

import android.view.View;

class SubscriptionDialogClickListener implements View.OnClickListener {
	final BlogDetails blogDetails;

	SubscriptionDialogClickListener(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onClick(View v) {
		blogDetails.showSubscriptionDialog();
		blogDetails.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
				"Blog Details",
				"Open Subscription Dialog",
				"Open Subscription Dialog", null).build());
	}
}
