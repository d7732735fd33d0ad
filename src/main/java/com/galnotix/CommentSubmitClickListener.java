/*
 * Reads the comment, name and email fields, trimmed, and posts them through submitComment only
 * when validateComment accepts the comment and email; the name is not part of the check.
 */
package com.galnotix;

import android.view.View;

class CommentSubmitClickListener implements View.OnClickListener {
	final BlogDetails blogDetails;

	CommentSubmitClickListener(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onClick(View v) {
		String comment = blogDetails.commentInput.getText().toString().trim();
		String name = blogDetails.nameInput.getText().toString().trim();
		String email = blogDetails.emailInput.getText().toString().trim();
		if (blogDetails.validateComment(comment, email)) {
			blogDetails.submitComment(comment, name, email);
		} else {
			System.out.print("not valid");
		}
	}
}
