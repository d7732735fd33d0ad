/*
 * Opens the BlogDetails screen for a tapped blog list row after logging a "Select Blog" analytics
 * event with the post title. The category id and name, the blog id and the title go in as string
 * extras, with "BLOG_LIST" as the calling screen.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.BlogInfo;

class BlogItemClickListener implements AdapterView.OnItemClickListener {
	final BlogList blogList;
	

	BlogItemClickListener(BlogList blogList) {
		this.blogList = blogList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		BlogInfo blog = (BlogInfo) parent.getItemAtPosition(position);
		if (parent != null && blog != null) {
			blogList.tracker
					.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
							"Blog Tab",
							"Select Blog",
							"Select "
									+ blog.getPost_title(), null)
							.build());
			Intent iBlogDetails = new Intent(blogList,
					BlogDetails.class);
			// If BlogDetails is already in the task, the activities above it are closed instead of
			// stacking a second copy.
			iBlogDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			iBlogDetails.putExtra(
					"categoryId",
					String.valueOf(blog.getCategory_id()));
			iBlogDetails.putExtra(
					"categoryName",
					String.valueOf(blog.getCategory_name()));
			iBlogDetails.putExtra("blogId",
					String.valueOf(blog.getId()));
			iBlogDetails.putExtra("blogName",
					String.valueOf(blog.getPost_title()));
			iBlogDetails.putExtra(
					"callingScreen",
					"BLOG_LIST");
			blogList.startActivity(iBlogDetails);
		}
	}
}
