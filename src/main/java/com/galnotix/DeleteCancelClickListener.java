package com.galnotix;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog without touching the adapter or its records.
 */
class DeleteCancelClickListener implements View.OnClickListener {
    final MedicalRecordsAdapter adapter;
    final Dialog dialog;

    DeleteCancelClickListener(MedicalRecordsAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
