/*
 * Plain container of package-visible widget references for a doctor row, with no logic of its own.
 * DoctorImageTarget hides its progressBar through the adapter's holder field once an image load
 * finishes.
 */
package com.galnotix.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

class DoctorViewHolder {
	
	ImageView photoImage;
	TextView addressText;
	TextView feesText;
	TextView specialityText;
	TextView nameText;
	ImageView mapImage;
	TextView mapText;
	TextView experienceText;
	LinearLayout mapLayout;
	LinearLayout feesLayout;
	LinearLayout contactLayout;
	LinearLayout bookLayout;
	Button callButton;
	ImageView verifiedImage;
	RatingBar ratingBar;
	ProgressBar progressBar;
}
