/*
 * Retry button on the category error screen: it shows the list again, hides the no-network layout
 * and reloads the categories.
 */
package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;

class RetryCategoryClickListener implements View.OnClickListener {

	final BlogCategory category;

	RetryCategoryClickListener(BlogCategory category) {
		this.category = category;
	}

	@Override
	public void onClick(View arg0) {
		category.categoryListView.setVisibility(View.VISIBLE);
		LinearLayout noNetError = (LinearLayout) category
				.findViewById(R.id.layoutNoNetWork);
		noNetError.setVisibility(View.GONE);
		category.loadCategories();
	}

}
