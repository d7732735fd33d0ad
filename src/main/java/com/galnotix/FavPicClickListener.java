/*
 * Opens the picture viewer dialog for one favourite row when its picture is tapped, but only if
 * the row's picture URL is not null, not blank after trimming and not the text "null". The row
 * index is fixed when getView binds the listener.
 */
package com.galnotix;

import android.view.View;

class FavPicClickListener implements View.OnClickListener {
    final FavouriteListAdapter adapter;
    final int position;

    FavPicClickListener(FavouriteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (this.adapter.favourites.get(this.position).getFavPic() != null && !this.adapter.favourites.get(this.position).getFavPic().trim().equalsIgnoreCase("") && !this.adapter.favourites.get(this.position).getFavPic().trim().equalsIgnoreCase(null) && !this.adapter.favourites.get(this.position).getFavPic().trim().equalsIgnoreCase("null")) {
            ImageSwitcherDialog imageDialog = new ImageSwitcherDialog(this.adapter, this.adapter.context, this.position);
            imageDialog.show();
        }
    }
}
