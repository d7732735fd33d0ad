/*
 * Holds the views of one record row: the name, status, hospital, doctor and date texts, a rating
 * bar, a thumbnail, a container and a button. It has no logic.
 */
package com.galnotix.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class RecordRowHolder {
	TextView nameText;
	TextView statusText;
	TextView hospitalText;
	TextView doctorText;
	TextView dateText;
	RatingBar ratingBar;
	ImageView thumbnail;
	LinearLayout container;
	Button actionButton;
}
