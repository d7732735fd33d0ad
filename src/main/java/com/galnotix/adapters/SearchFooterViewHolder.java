/*
 * Caches a search row's checked text and divider view so getView can skip repeated lookups.
 */
package com.galnotix.adapters;

import android.view.View;
import android.widget.CheckedTextView;

class SearchFooterViewHolder {
	CheckedTextView checkedText;
	View divider;

}
