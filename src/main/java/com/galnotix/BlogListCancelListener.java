/*
 * When the loading dialog is cancelled, all pending API requests are cancelled, the progress
 * dialog is closed if still up, and the blog list screen finishes.
 */
package com.galnotix;

import android.content.DialogInterface;

import com.galnotix.api.ApiClient;

class BlogListCancelListener implements
		DialogInterface.OnCancelListener {
	final BlogList blogList;

	BlogListCancelListener(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		ApiClient.cancelRequests();
		if (blogList.progressDialog != null && blogList.progressDialog.isShowing()) {
			blogList.progressDialog.dismiss();
		}
		blogList.finish();
	}
}
