/*
 * Success listener for a posted comment. It resets the static reply target to "0", empties the
 * comment, name and email fields, logs the comment event, shows a moderation notice, then closes
 * the progress dialog.
 */
package com.galnotix;

import android.widget.Toast;

class CommentPostedCallback implements com.android.volley.Response.Listener<String> {
	final BlogDetails blogDetails;

	CommentPostedCallback(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onResponse(String response) {
		// defaultCommentParent is static, so this reset is seen by every BlogDetails instance.
		BlogDetails.defaultCommentParent = "0";
		blogDetails.commentInput.setText("");
		blogDetails.nameInput.setText("");
		blogDetails.emailInput.setText("");
		blogDetails.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details",
				"Clicked on post comment button", "Comment", null)
				.build());
		Toast.makeText(
				blogDetails,
				"Thank you. Your comment is awaiting moderation.",
				Toast.LENGTH_SHORT)
				.show();
		
		try {
		    if (blogDetails.progressDialog!=null&&blogDetails.progressDialog.isShowing())    	
		    blogDetails.progressDialog.dismiss();
		} catch (Exception e) {
		    // nothing
		}
	}
}
