/*
 * Closes the dialog it was built with on a click. The adapter argument is not kept, and any
 * exception from dismissing is printed rather than thrown.
 */
package com.galnotix.adapters;

import android.app.Dialog;
import android.view.View;

import com.galnotix.MedicalRecordsAdapter;

class DialogDismissClick implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissClick(final MedicalRecordsAdapter adapter, final Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        try {
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
