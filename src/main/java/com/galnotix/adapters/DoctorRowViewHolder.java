/*
 * Holds the child views of one doctor row, so an adapter can keep them on the row's tag instead of
 * looking them up by id again.
 */
package com.galnotix.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

// View holder pattern for better performance
class DoctorRowViewHolder
{
	/**
	 * Fields are null until the inflating adapter assigns them.
	 */
	ImageView photoView;
	TextView nameView;
	TextView specialtyView;
	TextView experienceView;
	TextView addressView;
	TextView phoneView;
	RatingBar ratingBar;
	Button bookButton;
	LinearLayout ratingLayout;
	TextView reviewCountView;
	ImageView badgeView;
}
