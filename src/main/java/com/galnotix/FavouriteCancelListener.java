/*
 * Closes the favourites screen when the dialog this is set on is cancelled, such as by the back
 * key.
 */
package com.galnotix;

import android.content.DialogInterface;

class FavouriteCancelListener implements DialogInterface.OnCancelListener {

    final FavouriteActivity activity;

    FavouriteCancelListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
