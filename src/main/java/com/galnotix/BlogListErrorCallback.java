package com.galnotix;

class BlogListErrorCallback implements com.a.a.z {
	final BlogList blogList;

	BlogListErrorCallback(BlogList blogList) {
		this.blogList = blogList;
	}

	/**
	 * Errors from this request cause no change on screen here.
	 */
	@Override
	public void a(com.a.a.af error) {
	}
}
