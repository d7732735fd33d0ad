/*
 * A span over link text on the registration screen; a tap starts LoadUrlActivity for the privacy
 * policy page and sends one analytics event through the activity's tracker.
 */
package com.galnotix;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable text that opens the privacy policy page and logs the tap.
 */
class RegisterPrivacyPolicySpan extends ClickableSpan {
	final RegisterActivity activity;
			
	RegisterPrivacyPolicySpan(final RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(final View tv) {
		// LoadUrlActivity gets the page address under "key" and its title under "title".
		this.activity.startActivity(new Intent(this.activity, LoadUrlActivity.class).putExtra("key", "https://healthapp.example//healthapp/privacypolicy.php").putExtra("title", "PP"));
		// isSignUp picks the event category, Sign Up or Sign In; action and label stay the same.
		if (this.activity.isSignUp) {
			// The tracker is read from the activity when the span is tapped, so it must already be
			// set by then.
			this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Sign Up", "Privacy Policy", "Privacy Policy", null).build());
		} else {
			this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Sign In", "Privacy Policy", "Privacy Policy", null).build());
		}
    }
}
