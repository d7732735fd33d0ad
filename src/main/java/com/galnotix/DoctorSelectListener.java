/*
 * Copies the tapped autocomplete suggestion's id and name into the activity's doctor fields and
 * puts the name into the doctor text box.
 */
package com.galnotix;

import android.view.View;
import android.widget.AdapterView;

/** Listener used when the user selects a doctor from the list. */
class DoctorSelectListener implements AdapterView.OnItemClickListener
{
    private final com.galnotix.adapters.DoctorHospitalAutoCompleteAdapter items;
    private final SuggestDoctorHospitalActivity activity;

    DoctorSelectListener(SuggestDoctorHospitalActivity activity,
                                 com.galnotix.adapters.DoctorHospitalAutoCompleteAdapter items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id)
    {
        // The suggestion is looked up by position in the adapter given to the constructor, not
        // through parent, so that adapter must be the one backing the list that was tapped.
        String name = items.getSuggestion(position).getName();
        activity.doctorId = items.getSuggestion(position).getId();
        activity.doctorName = name;
        activity.doctorNameEdit.setText(name);

    }
}
