/*
 * Opens the privacy policy page in LoadUrlActivity after logging an analytics event. The page
 * address goes in the "key" extra and the screen title in "title".
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span for the privacy policy link; it sets the same static flag as the terms span and opens
 * LoadUrlActivity.
 */
class UploadPrescriptionPrivacySpan extends ClickableSpan {

	final UploadPrescriptionActivity activity;

	UploadPrescriptionPrivacySpan(UploadPrescriptionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The flag is static, so it belongs to the activity class rather than to this activity
		// instance.
		UploadPrescriptionActivity.linkOpened = true;

		activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Upload Prescription",
				"Privacy Policy", "Privacy Policy", null).build());

		Intent intent = new Intent(activity, LoadUrlActivity.class);
		intent.putExtra("key", "https://health.example//portal/privacypolicy.php");
		intent.putExtra("title", "PP");
		activity.startActivity(intent);
	}
}
