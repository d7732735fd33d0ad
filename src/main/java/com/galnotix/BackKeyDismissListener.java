/*
 * Dialog key listener that closes the dialog when Back is pressed and reports every key as
 * handled, so no other key reaches the dialog.
 */
package com.galnotix;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    final MedicalRecordsAdapter adapter;

    BackKeyDismissListener(MedicalRecordsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
        }
        return true;
    }
}
