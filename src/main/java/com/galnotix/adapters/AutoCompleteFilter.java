package com.galnotix.adapters;

import android.util.Log;
import android.widget.Filter;

import com.galnotix.datainfo.AutoCompleteInfo;

import java.util.ArrayList;

/*Filter that fetches auto search suggestions*/
class AutoCompleteFilter extends Filter 
{
	final DoctorHospitalAutoCompleteAdapter owner;

	AutoCompleteFilter(DoctorHospitalAutoCompleteAdapter owner) 
	{
		this.owner=owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected FilterResults performFiltering(CharSequence charSequence) 
	{
		FilterResults filterResult = new FilterResults();
		// Null input yields empty results with count 0, so publishResults does not refresh the
		// list.
		if (charSequence != null) 
		{			
			ArrayList<AutoCompleteInfo> found = null;
			try 
			{
				String fetchKeyword=charSequence.toString();					
				synchronized (this.owner.getContext()) 
				{
					// Filter runs this off the UI thread; get() blocks here until the task
					// finishes. The task receives the typed keyword and the trimmed input text.
					found = (ArrayList<AutoCompleteInfo>)new AutoCompleteSearchTask(this.owner).execute(new String[]{fetchKeyword,this.owner.input.getText().toString().trim()}).get();
				}					
			} 
			catch(Exception ex) 
			{
				// On failure, or when the task gives no list, the previous suggestions stay in
				// place and are reported below.
				Log.d("GET DATA","EXCEPTION "+ex);
			}			
			filterResult.values = found != null ? found : this.owner.suggestions;
			filterResult.count = ((ArrayList<AutoCompleteInfo>) filterResult.values).size();
		}
		return filterResult;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) 
	{
		// The adapter's data changes here, on the UI thread that reads it.
		if (results != null && results.values != null) 
		{
			this.owner.suggestions = (ArrayList<AutoCompleteInfo>) results.values;
		}
		// Empty results do not notify, so the last shown list stays visible.
		if (results != null && results.count > 0) 
		{
			this.owner.notifyDataSetChanged();
		}
	}
}
