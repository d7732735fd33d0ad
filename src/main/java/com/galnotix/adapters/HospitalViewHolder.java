/*
 * Groups references to one hospital item's views (its texts, a photo, two layouts and four rating
 * bars) in package-private fields with no behavior of its own.
 */
package com.galnotix.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

// View holder pattern for better performance
class HospitalViewHolder 
{
    TextView nameView;
    TextView reviewCountView;
    TextView localityView ;
    TextView specialtyView ;
    TextView timingView ;
    TextView bookingView ;
    TextView feesView ;
    ImageView photoView;
    LinearLayout ratingsLayout;
    LinearLayout actionsLayout;
    RatingBar overallRating ;
	RatingBar serviceRating ;
	RatingBar staffRating ;
	RatingBar cleanlinessRating ;
}
