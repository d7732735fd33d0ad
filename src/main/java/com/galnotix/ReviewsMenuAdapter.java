/*
 * Adapter that fills one reviews_menu_items row per review with its name, date and text, reusing
 * recycled rows when the list offers them.
 */
package com.galnotix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galnotix.datainfo.ReviewsMenuInfo;

import java.util.ArrayList;

/**
 * The user's reviews: the reviewed doctor or hospital, the date and the review.
 */
class ReviewsMenuAdapter extends ArrayAdapter<ReviewsMenuInfo> {

    ReviewsMenuAdapter(Context context, ArrayList<ReviewsMenuInfo> reviews) {
        super(context, R.layout.reviews_menu_items, reviews);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; all three fields are set again below, so no text from
        // the previous review stays. Inflating with the parent but without attaching lets the list
        // add the row itself.
        View v = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.reviews_menu_items, parent, false);
        ReviewsMenuInfo review = getItem(position);
        ((TextView) v.findViewById(R.id.txtProfileName)).setText(review.getReviewsName());
        ((TextView) v.findViewById(R.id.txtData)).setText(review.getReviewsDate());
        ((TextView) v.findViewById(R.id.txtReviewsDetails)).setText(review.getReviewsText());
        return v;
    }
}
