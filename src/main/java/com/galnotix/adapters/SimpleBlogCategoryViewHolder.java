/*
 * Holds the name view of one simple category row, plus a back reference to the adapter that filled
 * it.
 */
package com.galnotix.adapters;

import android.widget.TextView;

public class SimpleBlogCategoryViewHolder {
	final SimpleBlogCategoryAdapter adapter;

	public SimpleBlogCategoryViewHolder(SimpleBlogCategoryAdapter adapter) {

		this.adapter = adapter;
	}

	TextView name;
}
