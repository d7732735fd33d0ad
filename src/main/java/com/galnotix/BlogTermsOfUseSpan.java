package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that opens the terms of use in LoadUrlActivity, with the URL in extra "key" and
 * the title in "title".
 */
class BlogTermsOfUseSpan extends ClickableSpan {
	final BlogDetails blogDetails;

	BlogTermsOfUseSpan(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onClick(View widget) {
		blogDetails.startActivity(new Intent(blogDetails, LoadUrlActivity.class).putExtra("key", "https://health-portal.example//portal/termscondition.php").putExtra("title","TOU"));
		blogDetails.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Suggest Doctor/Hospital", "Terms of Use", "Terms of Use", null).build());
	}
}
