/*
 * Autocomplete adapter for doctor or hospital search that ignores ArrayAdapter's own storage.
 * AutoCompleteFilter is given this adapter and fills suggestions. The overridden count, item and
 * view methods then serve every row from that list, each shown with name and locality.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.AutoCompleteInfo;

import java.util.ArrayList;

/**
 * Data lives in suggestions, which AutoCompleteFilter replaces wholesale; getCount, getItem and
 * getView all read it.
 */
public class DoctorHospitalAutoCompleteAdapter extends ArrayAdapter implements Filterable
{
	String searchType;
	ArrayList<AutoCompleteInfo> suggestions;
	EditText input;

	@Override
	public Object getItem(int pos) 
	{
		// Returns an AutoCompleteInfo, so an out-of-range position throws.
		return getSuggestion(pos);
	}

	public DoctorHospitalAutoCompleteAdapter(Context context, int textViewResourceId,EditText input, String searchType) 
	{
		// super gets no list, so ArrayAdapter's internal storage stays empty. Adding through
		// ArrayAdapter methods does not change what getCount reports.
		super(context, textViewResourceId);
		this.input=input;
		this.searchType=searchType;
		suggestions=new ArrayList<AutoCompleteInfo>();
	}

	@Override
	public int getCount()
	{
		// Counts suggestions, so the dropdown size follows the latest filter result.
		return suggestions.size();
	}

	public AutoCompleteInfo getSuggestion(int pos) 
	{
		return this.suggestions.get(pos);
	}

	@Override
	public Filter getFilter()
	{
		// A new filter is built on every call, each bound to this adapter.
		Filter filterObject = new AutoCompleteFilter(DoctorHospitalAutoCompleteAdapter.this);
		return filterObject;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater_auto_search = LayoutInflater.from(getContext());
		// A fresh row is inflated on every call.
		View listItem = inflater_auto_search.inflate(R.layout.auto_search, parent,false);       

		// pos must be below getCount. This holds as long as suggestions is not replaced between
		// counting and binding.
		AutoCompleteInfo object=this.suggestions.get(pos);
		TextView name = (TextView)listItem.findViewById(R.id.suggestionName);    	
		// Shown as "name, locality".
		name.setText(object.getName()+", "+object.getLocality());       
		return listItem;

	}
}
