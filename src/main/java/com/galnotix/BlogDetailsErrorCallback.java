/*
 * Volley error listener for the blog detail request: it closes the progress dialog, swaps the web
 * view for the no-network layout with its refresh control and cancel messages, and reports the
 * error to Flurry.
 */
package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class BlogDetailsErrorCallback implements com.android.volley.Response.ErrorListener {
	final BlogDetails blogDetails;

	BlogDetailsErrorCallback(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// Any exception from dismissing is swallowed so the rest of the error screen still gets
		// shown.
		try {
		    if (blogDetails.progressDialog!=null&&blogDetails.progressDialog.isShowing())    	
		    blogDetails.progressDialog.dismiss();
		} catch (Exception e) {
		    // nothing
		}
		blogDetails.blogWebView.setVisibility(View.GONE);
		View viewNoNetwork = blogDetails
				.findViewById(R.id.layoutNoNetWork);
		((LinearLayout) viewNoNetwork).setVisibility(View.VISIBLE);
		((TextView) blogDetails.findViewById(R.id.refresh))
				.setVisibility(View.VISIBLE);
		View txtView = blogDetails.findViewById(R.id.txtNoNetwork);
		((TextView) txtView).setText(blogDetails
				.getString(R.string.errorMesg_CityCancel));
		View descView = blogDetails.findViewById(R.id.txtNoNetworkDesc);
		((TextView) descView).setText(blogDetails
				.getString(R.string.errorMesg_CityCancelPlease));
		// The event name is the fixed text joined with the "os_details" preference, with "Android"
		// passed as the lookup's fallback; the Volley message and error class name go with it.
		FlurryAgent.onError("Get Blog List error"
				+ AppPreferences.getString("os_details",
						"Android"), error.getMessage(), error
				.getClass().getName());
	}
}
