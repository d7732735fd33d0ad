/*
 * A Volley error listener paired with the category request; it keeps the list screen but leaves
 * the error unread.
 */
package com.galnotix;

class BlogListCategoriesErrorCallback implements com.android.volley.Response.ErrorListener {
	final BlogList blogList;

	BlogListCategoriesErrorCallback(BlogList blogList) {
		this.blogList = blogList;
	}

	/**
	 * Errors from this request cause no change on screen here.
	 */
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}
}
