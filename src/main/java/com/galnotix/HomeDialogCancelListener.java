/*
 * Receives the cancel of a home screen dialog and does nothing, so cancelling only closes the
 * dialog.
 */
package com.galnotix;

import android.content.DialogInterface;

class HomeDialogCancelListener implements DialogInterface.OnCancelListener {
    final HomeScreen screen;

    HomeDialogCancelListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
