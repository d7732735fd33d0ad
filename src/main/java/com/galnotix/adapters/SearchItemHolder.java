/*
 * Caches a row's CheckedTextView so LocalitySearchAdapter can reuse recycled rows.
 */
package com.galnotix.adapters;

import android.widget.CheckedTextView;

class SearchItemHolder {

	CheckedTextView searchText;

}
