/*
 * Refilters the doctor list on every edit of the search field. The whole field text is lowercased
 * and stored in activity.filterText, then filterDoctors runs once a list has been loaded.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

class FilterTextWatcher implements TextWatcher {
    final SpecialistDoctorsActivity activity;
    final EditText text;

    FilterTextWatcher(SpecialistDoctorsActivity activity, EditText text) {
        super();
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Lowercasing uses the device locale, so in a Turkish locale "I" becomes a dotless i.
        activity.filterText = text.getText().toString().toLowerCase(Locale.getDefault());
        if (activity.doctorList != null) {
            activity.filterDoctors(activity.doctorList);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
