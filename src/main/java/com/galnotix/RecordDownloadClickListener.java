/*
 * Handles a row's download click. The captured position is recorded on the adapter's activity as
 * selectedPosition, and handleDownload runs for it when the storage-permission helper says it may.
 */
package com.galnotix;

import android.view.View;

import com.galnotix.utils.PermissionUtils;

class RecordDownloadClickListener implements View.OnClickListener {
    final MedicalRecordsAdapter adapter;
    /**
     * Fixed when the listener is built; selectedPosition and handleDownload both receive this same
     * index.
     */
    final int position;

    RecordDownloadClickListener(MedicalRecordsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Set before the permission check, so it is stored whether or not the download starts
        // here.
        adapter.activity.selectedPosition = position;
        // Downloads at once only when requestStoragePermission returns true.
        if (PermissionUtils.requestStoragePermission(1000, adapter.activity)) {
            adapter.handleDownload(position);
        }
    }
}
