/*
 * Handles a failed category request by hiding the category list and showing the no-network layout
 * with a retry label and its messages. It then reports the error to Flurry.
 */
package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class BlogCategoryErrorListener implements com.android.volley.Response.ErrorListener {

	final BlogCategory category;

	BlogCategoryErrorListener(BlogCategory category) {
		this.category = category;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError errorResponse) {
		if (category.progressDialog != null
				&& category.progressDialog.isShowing()) {
			category.progressDialog.dismiss();
		}

		// The list is hidden so that only the error layout remains visible;
		// RetryCategoryClickListener reverses this.
		category.categoryListView.setVisibility(View.GONE);
		LinearLayout noNetError = (LinearLayout) category
				.findViewById(R.id.layoutNoNetWork);
		noNetError.setVisibility(View.VISIBLE);
		TextView refresh = (TextView) category
				.findViewById(R.id.refresh);
		refresh.setVisibility(View.VISIBLE);
		TextView txtNoNet = (TextView) category
				.findViewById(R.id.txtNoNetwork);
		txtNoNet.setText(category.getString(R.string.errorMesg_CityCancel));
		TextView txtNoNetDesc = (TextView) category
				.findViewById(R.id.txtNoNetworkDesc);
		txtNoNetDesc.setText(category
				.getString(R.string.errorMesg_CityCancelPlease));
		// The event name is followed by the stored OS details, with "Android" used when none are
		// saved, and the error class name is sent alongside the message.
		FlurryAgent.onError("Get Blog Category error"
				+ AppPreferences.getString("os_details", "Android"),
				errorResponse.getMessage(), errorResponse.getClass().getName());

	}

}
