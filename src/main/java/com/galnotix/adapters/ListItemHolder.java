/*
 * Groups the views of one list row (images, texts, rating bar, button and distance layout) in
 * package-visible fields, with no behavior of its own.
 */
package com.galnotix.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class ListItemHolder {
    ImageView image;
    ImageView secondImage;
    TextView title, subtitle, location, vendorName;
    TextView priceText;
    TextView detailText;
    RatingBar ratingBar;
    Button actionButton;
    LinearLayout distanceLayout;
}
