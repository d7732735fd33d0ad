/*
 * Dismisses the one dialog passed to its constructor on every click; the listener holds no other
 * state and changes nothing else on the screen.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener whose only action is closing the given dialog.
 */
class RegisterMessageOkClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    final Dialog dialog;

    RegisterMessageOkClickListener(RegisterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
