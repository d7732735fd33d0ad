/*
 * Hides the activity's searchHint after each change to the search field, whether the lowercased
 * query is blank or not. Only afterTextChanged acts; the other two callbacks are empty.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

class ReportSearchTextWatcher implements TextWatcher {
	final UploadMedicalReportActivity activity;
	final EditText text;

	ReportSearchTextWatcher(UploadMedicalReportActivity host, EditText searchField) {
		this.activity = host;
		this.text = searchField;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String query = this.text.getText().toString().toLowerCase(Locale.getDefault());
		if ((query == null) || (query.trim().length() <= 0)) {
			this.activity.searchHint.setVisibility(View.GONE);
		} else {
			this.activity.searchHint.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
