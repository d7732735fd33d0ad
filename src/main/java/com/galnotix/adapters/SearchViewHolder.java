/*
 * Holds the checked text view of one search row, with no divider, unlike the footer holder.
 */
package com.galnotix.adapters;

import android.widget.CheckedTextView;

class SearchViewHolder {
	CheckedTextView checkedText;

}
