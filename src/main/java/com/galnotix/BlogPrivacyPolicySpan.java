package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that opens the privacy policy in LoadUrlActivity, with the URL in extra "key" and
 * the title in "title".
 */
class BlogPrivacyPolicySpan extends ClickableSpan {
	final BlogDetails blogDetails;

	BlogPrivacyPolicySpan(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onClick(View widget) {
		blogDetails.startActivity(new Intent(blogDetails, LoadUrlActivity.class).putExtra("key", "https://health-portal.example//portal/privacypolicy.php").putExtra("title","PP"));
		blogDetails.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Suggest Doctor/Hospital", "Privacy Policy", "Privacy Policy", null).build());
	}
}
