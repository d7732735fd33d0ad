/*
 * Stores the lowercased city text on the activity as cityQuery on every change. A CitySearchTask
 * starts only when the network is available and the trimmed query is exactly three characters
 * long.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galnotix.utils.AppUtils;

import java.util.Locale;

class CitySearchTextWatcher implements TextWatcher {
	final UploadMedicalReportActivity activity;
	final EditText text;

	CitySearchTextWatcher(UploadMedicalReportActivity host, EditText cityTextBox) {
		this.activity = host;
		this.text = cityTextBox;
	}

	@Override
	public void afterTextChanged(Editable s) {
		this.activity.cityQuery = this.text.getText().toString().toLowerCase(Locale.getDefault());
		if (AppUtils.isNetworkAvailable(this.activity)) {
			// Only an exact trimmed length of 3 triggers a search: typing "Del" searches for
			// "del", while "Delh" starts nothing.
			if ((this.activity.cityQuery != null) && (this.activity.cityQuery.trim().length() == 3)) {
				CitySearchTask searchTask = new CitySearchTask(this.activity);
				searchTask.execute(new String[] { this.activity.cityQuery });
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
