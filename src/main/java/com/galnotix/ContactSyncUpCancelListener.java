/*
 * Closes the ContactSyncUpActivity when the dialog this listener is attached to is cancelled, for
 * example by the back key.
 */
package com.galnotix;

import android.content.DialogInterface;

class ContactSyncUpCancelListener implements DialogInterface.OnCancelListener {
    final ContactSyncUpActivity activity;

    ContactSyncUpCancelListener(ContactSyncUpActivity contactSyncUpActivity) {
        this.activity = contactSyncUpActivity;
    }

    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
