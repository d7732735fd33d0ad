/*
 * Each instance pairs the shared adapter with one row position fixed at construction, so every
 * click hands that same captured index to the adapter's confirmDelete.
 */
package com.galnotix;

import android.view.View;

/**
 * Forwards a click on the row at the captured position to the adapter's confirmDelete.
 */
class RecordDeleteClickListener implements View.OnClickListener {
    final MedicalRecordsAdapter adapter;
    final int position;

    RecordDeleteClickListener(MedicalRecordsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.confirmDelete(position);
    }
}
