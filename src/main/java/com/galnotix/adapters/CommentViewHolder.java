/*
 * Holds the name, content, reply link and image views of one comment row, filled by the comments
 * adapter, with a back reference to it.
 */
package com.galnotix.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class CommentViewHolder {

	final CommentsAdapter adapter;
	public CommentViewHolder(CommentsAdapter adapter) {
		this.adapter=adapter;
	}
	TextView commenterName, content;
	TextView replyLink;
	ImageView image;

}
