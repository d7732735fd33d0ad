package com.galnotix;

import android.view.View;

import com.galnotix.datainfo.FavouriteInfo;

/**
 * Opens the picture dialog for one row. It only opens when the picture URL, after trimming, is
 * neither empty nor the text "null".
 */
class FavPicClickListener implements View.OnClickListener {
    final FavouriteListAdapter adapter;
    final int position;

    FavPicClickListener(FavouriteListAdapter favouriteListAdapter, int i) {
        this.adapter = favouriteListAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        if (this.adapter.favourites.get(this.position).getFavPic() != null && !((FavouriteInfo) this.adapter.favourites.get(this.position)).getFavPic().trim().equalsIgnoreCase("") && !((FavouriteInfo) this.adapter.favourites.get(this.position)).getFavPic().trim().equalsIgnoreCase(null) && !((FavouriteInfo) this.adapter.favourites.get(this.position)).getFavPic().trim().equalsIgnoreCase("null")) {
            ImageSwitcherDialog imageDialog = new ImageSwitcherDialog(this.adapter, this.adapter.context, this.position);
            imageDialog.show();
        }
    }
}
