/*
 * When the category screen's dialog is cancelled, stops pending API requests, closes the progress
 * dialog if it is showing, and finishes the category screen.
 */
package com.galnotix;

import android.content.DialogInterface;

import com.galnotix.api.ApiClient;

class BlogCategoryCancelListener implements DialogInterface.OnCancelListener {

	final BlogCategory category;

	BlogCategoryCancelListener(BlogCategory category) {
		this.category = category;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		ApiClient.cancelRequests();
		if (category.progressDialog != null
				&& category.progressDialog.isShowing()) {
			category.progressDialog.dismiss();
		}
		category.finish();
	}

}
