/*
 * The cancel listener for every loading dialog of ProfileActivity. It keeps the activity but never
 * uses it, so cancelling only hides the dialog and the favourites request carries on.
 */
package com.galnotix;

import android.content.DialogInterface;

/**
 * Cancelling the dialog, by Back or an outside touch, runs no action.
 */
class ProfileProgressCancelListener implements DialogInterface.OnCancelListener {


    final ProfileActivity p;
    ProfileProgressCancelListener(ProfileActivity pa) {
        p = pa;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Nothing to do when the dialog is cancelled
    }
}
