/*
 * Plain holder of widget references for one result item. It has ten package-visible fields and no
 * methods or logic of its own.
 */
package com.galnotix.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class ResultViewHolder {
    TextView nameText;
    TextView specialtyText;
    TextView ratingText;
    TextView distanceText;
    TextView addressText;
    ImageView thumbnailView;
    ImageView photoView;
    RatingBar ratingBar;
    LinearLayout containerLayout;
    Button bookButton;
}
