package com.galnotix;

class BlogListErrorCallback implements com.android.volley.Response.ErrorListener {
	final BlogList blogList;

	BlogListErrorCallback(BlogList blogList) {
		this.blogList = blogList;
	}

	/**
	 * Errors from this request cause no change on screen here.
	 */
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}
}
