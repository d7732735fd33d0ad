/*
 * Click handler for a record's image: when the record at the stored position has a first image, it
 * logs an analytics event and opens a RecordImageDialog for that position, and otherwise the click
 * does nothing.
 */
package com.galnotix;

import android.view.View;

class RecordImageClickListener implements View.OnClickListener {
    final MedicalRecordsAdapter adapter;
    final int position;

    RecordImageClickListener(MedicalRecordsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (adapter.records.get(position).getMedRecordImageFirst() != null) {

            adapter.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder
                    .createEvent("Parent Record", "ImageView", "ImageView", null).build());

            RecordImageDialog dialog = new RecordImageDialog(adapter, adapter.context,
                    position);
            dialog.show();

        }
    }
}
