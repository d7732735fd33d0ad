/*
 * Click handler fixed to one record position at creation. It asks the MedicalRecordsAdapter to
 * show that record's pictures, but only when the record's multiple-picture value is non-null.
 */
package com.galnotix.adapters;

import android.view.View;

import com.galnotix.MedicalRecordsAdapter;

public class MedRecordPicClickListener implements View.OnClickListener {

	public MedRecordPicClickListener(MedicalRecordsAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	final MedicalRecordsAdapter owner;
	final int position;

	@Override
	public void onClick(View view) {
		if (owner.records.get(position).getMedRecordMultiplePic() != null) {

			owner.showRecordPictures(position);
		}
	}
}
