package com.galnotix;

import android.content.DialogInterface;

class FavouriteCancelListener implements DialogInterface.OnCancelListener {

    final FavouriteActivity activity;

    FavouriteCancelListener(FavouriteActivity paramFavouriteActivity) {
        this.activity = paramFavouriteActivity;
    }

    public void onCancel(DialogInterface paramDialogInterface) {
        // Cancelling the dialog closes the whole screen, not just the dialog.
        this.activity.finish();
    }
}
