/*
 * Handles a tap on a comment's reply link. It moves focus to the adapter's shared comment input,
 * stores the tapped comment's ID in a static field on BlogDetails, and sends an analytics event
 * whose label carries that ID.
 */
package com.galnotix.adapters;

import android.view.View;

import com.galnotix.BlogDetails;

class CommentReplyClickListener implements View.OnClickListener {

	final CommentsAdapter adapter;
	/**
	 * Index into adapter.comments, fixed when the row was built and looked up only at click time.
	 */
	final int position;

	CommentReplyClickListener(CommentsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.commentInput.clearFocus();

		adapter.commentInput.requestFocus();

		BlogDetails.defaultCommentParent = adapter.comments.get(position)
				.getComment_ID();

		adapter.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details",
				"Clicked on comment reply anchor",
				"Replied to comment ID - "+ BlogDetails.defaultCommentParent, null).build());
	}

}
