/*
 * Holds one row's name, designation, picture and save views, together with the
 * FavouriteListAdapter it was created for.
 */
package com.galnotix;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one contact sync-up row; FavouriteListAdapter fills the fields.
 */
class FavouriteViewHolder {

    TextView txtName;
    TextView txtDesignation;
    ImageView imgProfilePic;
    ImageView btnSave;
    final FavouriteListAdapter adapter;

    FavouriteViewHolder(FavouriteListAdapter favouriteListAdapter) {
        this.adapter = favouriteListAdapter;
    }
}
