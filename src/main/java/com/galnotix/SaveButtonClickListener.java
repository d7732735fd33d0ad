/*
 * Toggles a favourite row between saved and unsaved when its save button is tapped. The row index
 * comes from the Integer tag that getView puts on the button. A row whose flag is not "1" starts a
 * SaveFavouriteTask, and a row already at "1" starts a DeleteFavouriteTask. Either request is
 * typed "Doctor" or "Hospital", and each tap sends a "Save" or "Un Save" analytics event.
 */
package com.galnotix;

import android.view.View;


class SaveButtonClickListener implements View.OnClickListener {
    final FavouriteListAdapter adapter;

    SaveButtonClickListener(FavouriteListAdapter favouriteListAdapter) {
        this.adapter = favouriteListAdapter;
    }

    public void onClick(View v) {
        // Each task takes selectedPosition when it is made, so its result applies to the row
        // tapped here even if another row is tapped before the response arrives.
        this.adapter.selectedPosition = ((Integer) v.getTag()).intValue();
        // The selected icon is recorded before the branch; SaveFavouriteTask applies it to the
        // button when the save succeeds.
        this.adapter.favourites.get(this.adapter.selectedPosition).setFavSavedIcon( R.drawable.favourite_icon_sel);
        if (this.adapter.favourites.get(this.adapter.selectedPosition).getFavSaved() == null || !this.adapter.favourites.get(this.adapter.selectedPosition).getFavSaved().equalsIgnoreCase("1")) {
            // A null type or any type other than "Doctor" is sent as "Hospital", matching how the
            // adapter draws the row.
            if (this.adapter.favourites.get(this.adapter.selectedPosition).getFavType() == null || !this.adapter.favourites.get(this.adapter.selectedPosition).getFavType().equalsIgnoreCase("Doctor")) {
                new SaveFavouriteTask(this.adapter).execute(new String[]{"Hospital", this.adapter.favourites.get(this.adapter.selectedPosition).getFavId()});
            } else {
                new SaveFavouriteTask(this.adapter).execute(new String[]{"Doctor", this.adapter.favourites.get(this.adapter.selectedPosition).getFavId()});
            }
            this.adapter.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Sync-Up", "Save", this.adapter.favourites.get(this.adapter.selectedPosition).getFavName(), null).build());
            // This return keeps the unsave branch below from also running once a save has started.
            return;
        }
        if (this.adapter.favourites.get(this.adapter.selectedPosition).getFavType() == null || !this.adapter.favourites.get(this.adapter.selectedPosition).getFavType().equalsIgnoreCase("Doctor")) {
            new DeleteFavouriteTask(this.adapter).execute(new String[]{"Hospital", this.adapter.favourites.get(this.adapter.selectedPosition).getFavId()});
        } else {
            new DeleteFavouriteTask(this.adapter).execute(new String[]{"Doctor", this.adapter.favourites.get(this.adapter.selectedPosition).getFavId()});
        }
        this.adapter.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Sync-Up", "Un Save", this.adapter.favourites.get(this.adapter.selectedPosition).getFavName(), null).build());
    }
}
