/*
 * Runs the blog search on each message, reading the trimmed search text from BlogList. An empty
 * query restores the unfiltered state: pending requests are cancelled, the list is rebuilt from
 * lastResponse, and the saved category id and name are put back. A query longer than one character
 * clears the list and starts a search. A single character matches neither branch and changes
 * nothing.
 */
package com.galnotix;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galnotix.api.ApiClient;

class BlogSearchHandler extends Handler {
	final BlogList blogList;

	BlogSearchHandler(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		blogList.query = blogList.searchEdit.getText().toString().trim();
		if (blogList.query != null && blogList.query.length() < 1) {
			ApiClient.cancelRequests();
			blogList.allBlogs.clear();
			blogList.isPullRefresh = false;
			blogList.blogListView.setVisibility(View.VISIBLE);
			View viewNoNetwork = blogList.findViewById(R.id.layoutNoNetWork);
			((LinearLayout) viewNoNetwork).setVisibility(View.GONE);
			blogList.blogListView.getRefreshableView()
					.smoothScrollToPosition(0);
			// Parses lastResponse again instead of issuing a new request, so the list shows the
			// earlier results.
			blogList.parseBlogs(blogList.lastResponse, false);
			blogList.categoryId = blogList.cachedCategoryId;
			blogList.categoryName = blogList.lastCategoryName;
			// An empty saved category name hides the title instead of showing blank text.
			if (!blogList.categoryName.equals("")) {
				blogList.categoryTitle.setText(blogList.categoryName.toUpperCase());
				blogList.categoryTitle.setVisibility(View.VISIBLE);
			} else {
				blogList.categoryTitle.setVisibility(View.GONE);
			}
			((ProgressBar) blogList
					.findViewById(R.id.globalprogressBar))
					.setVisibility(View.GONE);
			blogList.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Tab",
					"Blog Search", "Blog Search", null).build());
		} else if (blogList.query.length() > 1) {

			blogList.categoryTitle.setVisibility(View.GONE);
			blogList.allBlogs.clear();
			blogList.blogListView.getRefreshableView()
					.smoothScrollToPosition(0);
			blogList.isPullRefresh = false;
			ApiClient.cancelRequests();
			blogList.loadBlogs(blogList.query);
		}

	}
}
