/*
 * Holds the three views of one category row, filled by the category adapter's getView, plus a
 * reference back to that adapter.
 */
package com.galnotix.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class BlogCategoryViewHolder {

	final BlogCategoryAdapter adapter;
	public BlogCategoryViewHolder(BlogCategoryAdapter adapter) {
		this.adapter=adapter;
	}
	TextView header,description;
	ImageView image;

}
