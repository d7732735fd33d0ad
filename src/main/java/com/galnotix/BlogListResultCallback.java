/*
 * Success listener for the blog list request. It records end times only when REQUEST_COUNTER is 1,
 * closes the progress dialog unless the load came from a pull refresh, and passes the raw response
 * to parseBlogs.
 */
package com.galnotix;

import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class BlogListResultCallback implements com.android.volley.Response.Listener<String> {
	final BlogList blogList;

	BlogListResultCallback(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onResponse(String response) {
		if (AppConstants.REQUEST_COUNTER == 1) {
			blogList.requestEndTime = AppUtils.getStartTime();
			AppUtils.requestEndMillis = System.currentTimeMillis();
		}
		if (!blogList.isPullRefresh) {
			try {
				if (blogList.progressDialog != null
						&& blogList.progressDialog.isShowing())
					blogList.progressDialog.dismiss();
			} catch (Exception e) {
			}
			
			
		}
		blogList.parseBlogs(response,false);
	}
}
