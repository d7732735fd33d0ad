/*
 * On click, empties the held blogs, clears the pull-refresh flag and requests the current category
 * again.
 */
package com.galnotix;

import android.view.View;

class ClearAndReloadListener implements View.OnClickListener {
	final BlogList blogList;

	ClearAndReloadListener(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onClick(View v) {
		blogList.allBlogs.clear();
		blogList.isPullRefresh = false;
		blogList.requestBlogs(blogList.categoryId);
	}
}
