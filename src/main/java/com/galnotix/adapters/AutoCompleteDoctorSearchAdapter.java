/*
 * Shows doctor name suggestions in an autocomplete box. getView reuses a recycled row when one is
 * given and sets only the name text. The filter passes the whole list through as its result, so
 * the dropdown always shows what the list currently holds.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.AutoCompleteInfo;

import java.util.ArrayList;

/**
 * The doctor name suggestions of the search box. The server has already matched them to the typed
 * text, so the filter keeps every one.
 */
public class AutoCompleteDoctorSearchAdapter extends ArrayAdapter<AutoCompleteInfo> {

	Context context;
	int layoutResId;
	/**
	 * This is the same list object handed to super, so changes the caller makes to it appear after
	 * a data-set refresh.
	 */
	ArrayList<AutoCompleteInfo> suggestions;

	public AutoCompleteDoctorSearchAdapter(Context context, int layoutResourceId, ArrayList<AutoCompleteInfo> list, String specialistId) {
		super(context, layoutResourceId, list);
		this.context = context;
		this.layoutResId = layoutResourceId;
		this.suggestions = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(layoutResId, parent, false);
		}
		((TextView) v.findViewById(R.id.searchitemid)).setText(getItem(position).getName());
		return v;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				results.values = suggestions;
				results.count = suggestions.size();
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// The results object is ignored. The adapter keeps reading its own backing list,
				// so publishing only triggers a redraw.
				notifyDataSetChanged();
			}
		};
	}
}
