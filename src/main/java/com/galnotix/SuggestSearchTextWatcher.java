/*
 * Watches a search field on the suggest screen and sets the activity's searchHintView after each
 * edit, judging emptiness from the field's whole trimmed text. It holds the activity and the
 * EditText it is attached to, and the activity must have searchHintView set before the first edit
 * arrives.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

/** Listener that hides the search hint view while the user types. */
class SuggestSearchTextWatcher implements TextWatcher
{
    /**
     * Must be the same field this watcher is added to, since its text, not the callback's, decides
     * the hint.
     */
    private final EditText editText;
    private final SuggestDoctorHospitalActivity activity;

    SuggestSearchTextWatcher(SuggestDoctorHospitalActivity activity,
                               EditText editText)
    {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable arg0)
    {
        // Reads the bound EditText rather than the Editable argument. After trim, whitespace-only
        // input counts as empty.
        String text = editText.getText().toString()
                .toLowerCase(Locale.getDefault());
        // For example "  ab " trims to "ab" (length 2) and takes this branch, while "   " trims to
        // "" and goes to the else branch.
        if (text != null && text.trim().length() > 0)
        {
            activity.searchHintView.setVisibility(View.GONE);
        }
        else
        {
            activity.searchHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count)
    {
    }
}
