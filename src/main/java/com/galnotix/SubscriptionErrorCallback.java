/*
 * Error listener for the subscription request. It closes the progress dialog and shows the
 * subscription error text as a long toast on the application context. It also reports the Volley
 * error's message and class name to Flurry under an event name built from the "os_details"
 * preference.
 */
package com.galnotix;

import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class SubscriptionErrorCallback implements com.android.volley.Response.ErrorListener {
	final BlogDetails blogDetails;

	SubscriptionErrorCallback(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		
		try {
		    if (blogDetails.progressDialog!=null&&blogDetails.progressDialog.isShowing())    	
		    blogDetails.progressDialog.dismiss();
		} catch (Exception e) {
		    // nothing
		}
		Toast.makeText(blogDetails.getApplicationContext(),
				blogDetails.getString(R.string.subscription_success_error_message),
				Toast.LENGTH_LONG).show();

		FlurryAgent.onError("Get Blog List error"
				+ AppPreferences.getString("os_details",
						"Android"), error.getMessage(), error
				.getClass().getName());
	}
}
