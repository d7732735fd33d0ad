/*
 * Click handler for a delete confirmation: it sends the record at a fixed adapter position to
 * DeleteRecordTask when a network is available, otherwise shows a toast, and closes the
 * confirmation dialog either way.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.galnotix.utils.AppUtils;

class DeleteConfirmClickListener implements View.OnClickListener {
    final MedicalRecordsAdapter adapter;
    final int position;
    final Dialog dialog;

    DeleteConfirmClickListener(MedicalRecordsAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isNetworkAvailable(adapter.context)) {
            // The record id is read at click time from the adapter's current list at the stored
            // position.
            new DeleteRecordTask(adapter).execute(adapter.records.get(position).getMedRecordId());
        } else {
            Toast.makeText(adapter.context,
                    AppUtils.formatMessage(adapter.context, adapter.context.getString(R.string.notWorkNotAvailable)), Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
