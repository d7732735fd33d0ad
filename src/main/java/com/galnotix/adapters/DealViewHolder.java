/*
 * Plain holder whose package-visible fields reference the image, text, rating, button, container
 * and expand-icon views of one deal row.
 */
package com.galnotix.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class DealViewHolder {
	ImageView imageView;
	TextView offerText,title,location,code,dateText;
	RatingBar ratingBar;
	Button button;
	LinearLayout container;
	ImageView expandIcon;
}
