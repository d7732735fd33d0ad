/*
 * Clickable span on the upload prescription screen that logs an analytics event and opens the
 * terms-of-use page in LoadUrlActivity.
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class TermsAndConditionsSpan extends ClickableSpan {

	final UploadPrescriptionActivity activity;

	TermsAndConditionsSpan(UploadPrescriptionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// A static flag on the activity class records that the link was opened before the new
		// screen starts.
		UploadPrescriptionActivity.linkOpened = true;

		activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Upload Prescription",
				"Terms And Conditions", "Terms And Conditions", null).build());

		Intent intent = new Intent(activity, LoadUrlActivity.class);
		intent.putExtra("key", "https://health.example//portal/termscondition.php");
		// LoadUrlActivity reads the page address from "key" and the screen title from "title".
		intent.putExtra("title", "TOU");
		activity.startActivity(intent);
	}
}
