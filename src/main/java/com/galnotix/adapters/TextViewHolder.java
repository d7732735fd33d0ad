/*
 * Plain holder grouping three TextView references, each null until something assigns it.
 */
package com.galnotix.adapters;

import android.widget.TextView;

class TextViewHolder {

	TextView titleView;
	TextView detailView;
	TextView countView;

}
