/*
 * Drives the specialist doctors search from an autocomplete box: after each edit the text is
 * lowered, the activity's not-found flag is cleared, and the activity searches when at least three
 * characters are present.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import java.util.Locale;

/**
 * Each edit of the search box may trigger a doctor search.
 */
class DoctorSearchTextWatcher implements TextWatcher {
    final SpecialistDoctorsActivity activity;
    final AutoCompleteTextView searchView;

    DoctorSearchTextWatcher(SpecialistDoctorsActivity activity, AutoCompleteTextView searchView) {
        super();
        this.activity = activity;
        this.searchView = searchView;
    }

    /**
     * The text is read back from searchView rather than from the Editable argument, and lowered
     * with the device's default locale, so in a Turkish locale "I" becomes a dotless i.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Autocompleted Search For Doctors
        String searchText = searchView.getText().toString().toLowerCase(Locale.getDefault());
        // Text that starts with the datainfo package name is not searched
        if (!searchText.startsWith("com.galnotix.datainfo")) {
            // Resetting the flag lets the next empty result show its not-found toast again.
            activity.recordNotFoundShown = false;
            Log.e("Calling Feature::::::::::::::::::::::;", "True");
            if (searchText != null) {
                // Searches start at three characters: "ab" sends nothing and "abc" sends a
                // request. Every later keystroke sends another one.
                if (searchText.length() > 2) {
                    activity.searchDoctors(searchText);
                }
            }
        }
    }

    /**
     * Both in-progress callbacks are left empty; only the finished text is acted on.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
