/*
 * Watches the locality search field and, after each edit, stores the lowercased text on the
 * location activity, logs an analytics event, and refreshes the suggestion list.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

class LocalityTextWatcher implements TextWatcher
{
    private final  LocationUpdateActivity activity;
    private EditText searchInput;

    LocalityTextWatcher(       LocationUpdateActivity locationUpdateActivity, EditText editText)
    {

        activity = locationUpdateActivity;
        searchInput=editText;



    }
    @Override
    public void afterTextChanged(Editable arg0)
    {
        activity.searchQuery = searchInput.getText().toString().toLowerCase(Locale.getDefault());
        // The event fires only when the query is exactly three characters long, so typing "abcd"
        // logs once at "abc", and deleting back to three characters logs again.
        if(activity.searchQuery!=null && activity.searchQuery.length()==3) {
            activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Current Location", "Search Locality",
                    activity.searchQuery, null).build());
        }
        // Without a loaded locality list, the stored query still changes, but no list is shown.
        if (activity.localityList != null)

        {
            activity.showSearchList("locality");
            activity.setLocalityAdapter(activity.localityList);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count)
    {

    }

}
