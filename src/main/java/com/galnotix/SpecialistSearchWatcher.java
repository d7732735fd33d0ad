/*
 * Filters SpecialistActivity's specialist list as the user types. After each edit, it stores the
 * lower-cased search text on the activity and reruns filterSpecialists once a list has been
 * loaded.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

class SpecialistSearchWatcher implements TextWatcher 
{
	final SpecialistActivity activity;
	final EditText editText;
	
	SpecialistSearchWatcher(SpecialistActivity activity, EditText editText)
	{
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable editable) 
	{
	    activity.searchText = editText.getText().toString().toLowerCase(Locale.getDefault());
	    
	    // Logs the search only when the trimmed text is exactly three characters long, so typing
	    // "card" sends one event at "car" rather than one per keystroke.
	    if(activity.searchText != null && activity.searchText.trim().length() == 3)
	    	activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Filter Dialog", activity.screenName + " Search Specialist", activity.searchText, null).build());
    	        
	    if(activity.specialistList != null)
	    {
	    	activity.filterSpecialists(activity.specialistList);
	    }
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) 
	{
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) 
	{
	}
}
