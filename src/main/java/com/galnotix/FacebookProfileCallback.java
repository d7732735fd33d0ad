/*
 * Handles the result of a Graph request for the logged-in user's profile. When the response holds
 * an id, it passes the email and the id to the activity's checkUserRegistration with the tag
 * "API1"; the email is an empty string when the response has none. In every other case it
 * dismisses the activity's progress dialog if that dialog is showing. When the id is missing or
 * the JSON can't be read, it also logs out through the login manager if an access token is
 * present. Each dismiss failure is reported to Flurry with a label numbered 10, 11 or 12, which
 * tells which branch failed.
 */
package com.galnotix;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.flurry.android.FlurryAgent;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
	final RegisterActivity activity;
	
	FacebookProfileCallback(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(final JSONObject object,
			final GraphResponse response) {

		// A request error only hides the progress dialog; unlike the two failure branches below,
		// it does not log out.
		if (response.getError() != null) {
			try {
				if (this.activity.progressDialog != null
						&& this.activity.progressDialog.isShowing())
					this.activity.progressDialog.dismiss();
			} catch (final Exception e) {
				FlurryAgent
				.onError(
						"Exception Dialog Dismiss 10",
						e.getMessage(),
						e.getClass()
						.getName());
			}
		} else {
			try {
				if (response.getJSONObject().has("id")) {
					// For a profile such as {"id":"42"}, email stays "" and facebookID becomes
					// "42".
					String email = "";
					if (response.getJSONObject().has("email"))
						email = response.getJSONObject().get("email")
						.toString();
					final String facebookID = response.getJSONObject()
							.get("id").toString();
					this.activity.checkUserRegistration(email, facebookID, "API1");

				} else {
					if (AccessToken.getCurrentAccessToken() != null)
						LoginManager.getInstance().logOut();
					try {
						if (this.activity.progressDialog != null
								&& this.activity.progressDialog.isShowing())
							this.activity.progressDialog.dismiss();
					} catch (final Exception e) {
						FlurryAgent
						.onError(
								"Exception Dialog Dismiss 11",
								e.getMessage(),
								e.getClass()
								.getName());
					}
				}
			} catch (final JSONException e) {
				// A JSONException from get ends up here and is handled like a missing id: log out
				// if a token exists, then hide the dialog.
				if (AccessToken.getCurrentAccessToken() != null)
					LoginManager.getInstance().logOut();
				try {
					if (this.activity.progressDialog != null
							&& this.activity.progressDialog.isShowing())
						this.activity.progressDialog.dismiss();
				} catch (final Exception ex) {
					FlurryAgent
					.onError(
							"Exception Dialog Dismiss 12",
							ex.getMessage(),
							ex.getClass()
							.getName());
				}
				e.printStackTrace();
			}
		}

	}
}
