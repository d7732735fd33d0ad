/*
 * Receives the category reply, closes the progress dialog and passes the raw text to the screen's
 * handleResponse.
 */
package com.galnotix;

import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class BlogCategoryResponseListener implements com.android.volley.Response.Listener<String> {

	final BlogCategory category;

	BlogCategoryResponseListener(BlogCategory category) {
		this.category = category;
	}

	@Override
	public void onResponse(String response) {
		// The end time is recorded only when REQUEST_COUNTER is 1, before any parsing happens.
		if (AppConstants.REQUEST_COUNTER == 1) {
			category.requestEndTime = AppUtils.getStartTime();
			AppUtils.requestEndMillis = System.currentTimeMillis();
		}

		if (category.progressDialog != null
				&& category.progressDialog.isShowing()) {
			category.progressDialog.dismiss();
		}

		category.handleResponse(response);

	}

}
