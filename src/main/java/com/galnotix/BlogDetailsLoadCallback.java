package com.galnotix;

import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

// Callback for the web service call that loads the blog detail
class BlogDetailsLoadCallback implements com.android.volley.Response.Listener<String> {
	final BlogDetails blogDetails;

	BlogDetailsLoadCallback(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onResponse(String response) {
		
		try {
		    if (blogDetails.progressDialog!=null&&blogDetails.progressDialog.isShowing())    	
		    blogDetails.progressDialog.dismiss();
		} catch (Exception e) {
		    // nothing
		}
		// requestEndTime and lastRequestTime are set only when REQUEST_COUNTER is exactly 1. Any other
		// count leaves them unchanged.
		if (AppConstants.REQUEST_COUNTER == 1) {
			blogDetails.requestEndTime = AppUtils.getStartTime();
			AppUtils.requestEndMillis = System.currentTimeMillis();
		}

		// The progress dialog is closed before parsing, so it goes away even if handleBlogResponse
		// throws.
		blogDetails.handleBlogResponse(response);

	}
}
