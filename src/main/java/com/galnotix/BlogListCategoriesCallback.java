/*
 * A Volley success listener for the blog category request that keeps the list screen to receive
 * the reply string.
 */
package com.galnotix;

class BlogListCategoriesCallback implements com.android.volley.Response.Listener<String> {
	final BlogList blogList;

	BlogListCategoriesCallback(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onResponse(String response) {
		// The response goes unchanged to cacheCategories. Nothing else happens here.
		blogList.cacheCategories(response);
	}
}
