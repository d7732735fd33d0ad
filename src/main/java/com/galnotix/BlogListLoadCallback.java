package com.galnotix;

class BlogListLoadCallback implements com.a.a.aa<String> {
	final BlogList blogList;

	BlogListLoadCallback(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void a(String response) {
		// The response goes unchanged to cacheCategories. Nothing else happens here.
		blogList.cacheCategories(response);
	}
}
