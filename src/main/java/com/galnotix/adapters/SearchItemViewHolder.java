package com.galnotix.adapters;

import android.widget.CheckedTextView;

// View holder pattern for better performance
class SearchItemViewHolder {
	/**
	 * Set once when the row is inflated and reused on every rebind.
	 */
	CheckedTextView nameView;	
}
