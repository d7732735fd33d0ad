/*
 * Click handler that dials the hospital at the row index stored in the clicked view's tag. A null
 * number or one of the excluded values shows a short toast instead. Otherwise the trimmed number
 * gets a prefix if it needs one, an analytics event carrying the hospital name is sent, and an
 * ACTION_CALL intent is started from the adapter's context.
 */
package com.galnotix.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class HospitalCallClickListener implements View.OnClickListener {

	HospitalCallClickListener(DoctorDetailsAdapter adapter) {
		this.owner = adapter;
	}

	final DoctorDetailsAdapter owner;

	@Override
	public void onClick(View view) {
		// The tag must be an Integer row index into owner.hospitals; a null tag fails on unboxing,
		// and an out-of-range index throws.
		final int pos = (Integer) view.getTag();

		if (owner.hospitals.get(pos).getHospitalPhoneNumber() != null
				&& !owner.hospitals.get(pos).getHospitalPhoneNumber().equalsIgnoreCase("null")
				&& !owner.hospitals.get(pos).getHospitalPhoneNumber().equalsIgnoreCase(null)
				&& !owner.hospitals.get(pos).getHospitalPhoneNumber().equalsIgnoreCase("6855")) {

			String hospitalPhoneNumber = null;

			// Numbers without a trunk or country prefix get a leading 0
			if (owner.hospitals.get(pos).getHospitalPhoneNumber().toString().trim().startsWith("0")) {
				hospitalPhoneNumber = owner.hospitals.get(pos).getHospitalPhoneNumber().toString().trim();
			} else if (owner.hospitals.get(pos).getHospitalPhoneNumber().toString().trim().startsWith("91")) {
				hospitalPhoneNumber = owner.hospitals.get(pos).getHospitalPhoneNumber().toString().trim();
			} else if (owner.hospitals.get(pos).getHospitalPhoneNumber().toString().trim()
					.startsWith("+91")) {
				hospitalPhoneNumber = owner.hospitals.get(pos).getHospitalPhoneNumber().toString().trim();
			} else {
				// For example, " 2234567" is trimmed and dialled as "02234567", while "+912234567"
				// or "02234567" pass through only trimmed.
				hospitalPhoneNumber = "0"
						+ owner.hospitals.get(pos).getHospitalPhoneNumber().toString().trim();
			}

			owner.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Doctor Details", "Call Hospital",
					owner.hospitals.get(pos).getHospitalName(), null).build());

			Intent phoneIntent = new Intent(Intent.ACTION_CALL);
			phoneIntent.setData(Uri.parse("tel:" + hospitalPhoneNumber));
			owner.context.startActivity(phoneIntent);
		} else {
			Toast.makeText(owner.context, "Phone number does not exist",
					Toast.LENGTH_SHORT).show();
		}

	}
}
