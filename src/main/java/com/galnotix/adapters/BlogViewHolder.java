/*
 * Groups the title, date and image views of one blog row, set by the blog adapter's getView, with
 * a back reference to that adapter.
 */
package com.galnotix.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class BlogViewHolder {

	final BlogAdapter adapter;

	public BlogViewHolder(BlogAdapter adapter) {
		this.adapter = adapter;
	}

	TextView title, date;
	ImageView image;

}
