/*
 * Success listener for a subscription. It closes the progress dialog and the subscription dialog
 * it was given, starts PushService from this screen, then shows the success toast.
 */
package com.galnotix;

import android.app.Dialog;
import android.widget.Toast;

import com.galnotix.utils.PushService;

class SubscriptionSuccessCallback implements
		com.android.volley.Response.Listener<String> {
	final BlogDetails blogDetails;
	final Dialog dialog;

	SubscriptionSuccessCallback(BlogDetails blogDetails, Dialog dialog) {
		this.blogDetails = blogDetails;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		
		try {
		    if (blogDetails.progressDialog!=null&&blogDetails.progressDialog.isShowing())    	
		    blogDetails.progressDialog.dismiss();
		} catch (Exception e) {
		    // nothing
		}
		// Checking isShowing first skips dismissing a dialog the user has already closed.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		
		PushService.initiateFromActivity(blogDetails,blogDetails.getApplicationContext());
		Toast.makeText(blogDetails.getApplicationContext(),
				blogDetails.getString(R.string.subscription_success_message),
				Toast.LENGTH_LONG).show();
	}
}
