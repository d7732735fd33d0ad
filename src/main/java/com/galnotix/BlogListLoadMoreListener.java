/*
 * Pull-to-refresh listener. It requests blogs for the current category again with isPullRefresh
 * set, so the result callback leaves the progress dialog alone, and it logs a "Load More" event
 * with the count of blogs held so far.
 */
package com.galnotix;

import android.widget.ListView;

import com.galnotix.pulltorefresh.library.OnRefreshListener;
import com.galnotix.pulltorefresh.library.PullToRefreshBase;

class BlogListLoadMoreListener implements
		OnRefreshListener<ListView> {
	final BlogList blogList;

	BlogListLoadMoreListener(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		blogList.isPullRefresh = true;
		blogList.requestBlogs(blogList.categoryId);
		try {
			blogList.tracker
					.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
							"Blog Tab",
							"Load More",
							"Load More "
									+ blogList.allBlogs
											.size(), null).build());
		} catch (Exception e) {
		}
	}
}
