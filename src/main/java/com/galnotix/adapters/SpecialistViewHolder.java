package com.galnotix.adapters;

import android.widget.ImageView;
import android.widget.TextView;

// View holder pattern for better performance
class SpecialistViewHolder {
	/**
	 * Assigned once at inflation and reused when the row is rebound.
	 */
	TextView nameView;
	TextView descriptionView;
	ImageView tickView;
}
