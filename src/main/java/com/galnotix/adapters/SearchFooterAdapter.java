/*
 * ArrayAdapter of SearchInfo entries whose filter rebuilds the shown list from a full copy kept
 * for resets. items is the same list passed to the superclass, so filter edits it in place and
 * then calls notifyDataSetChanged. getView reuses row views through a SearchFooterViewHolder tag
 * and hides the last row, which after a non-empty filter is the null footer entry. filter needs a
 * non-null query.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.galnotix.R;
import com.galnotix.datainfo.SearchInfo;

import java.util.ArrayList;
import java.util.Locale;

public class SearchFooterAdapter extends ArrayAdapter<SearchInfo> {

	Context context;
	int layoutResource;
	public ArrayList<SearchInfo> items;

	/**
	 * A copy made in the constructor; filter only reads it, so a later reset still restores every
	 * original entry.
	 */
	private ArrayList<SearchInfo> allItems;

	public SearchFooterAdapter(Context context, int layoutResource,
			ArrayList<SearchInfo> values) {
		super(context, layoutResource, values);
		this.layoutResource = layoutResource;
		this.context = context;
		this.items = values;
		allItems = new ArrayList<SearchInfo>();
		allItems.addAll(values);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		// A row is inflated and given its holder and Roboto Light typeface only when no recycled
		// view is passed in; a recycled view still has the tag set here.
		if (view == null) {
			// context must be an Activity, or this cast throws.
			LayoutInflater layoutInflater = ((Activity) context)
					.getLayoutInflater();
			view = layoutInflater.inflate(layoutResource, parent, false);

			SearchFooterViewHolder holder = new SearchFooterViewHolder();

			holder.checkedText = (CheckedTextView) view
					.findViewById(R.id.searchitemid);
			
			holder.divider=view.findViewById(R.id.view);

		

			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/RobotoLight.ttf");
			holder.checkedText.setTypeface(tf);
			view.setTag(holder);

		}

		final SearchInfo searchItem = items.get(position);
		final SearchFooterViewHolder holder = (SearchFooterViewHolder) view.getTag();

		// Any exception while binding is caught and ignored, so the row is still returned.
		try 
		{
			// the last entry is hidden
			if (position==items.size()-1)
			{
				holder.checkedText.setVisibility(View.GONE);
				holder.divider.setVisibility(View.GONE);
			}
			else
			{
				holder.checkedText.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
				holder.checkedText.setText(searchItem.getSearchName());
			}
		}catch(Exception e){}

		return view;
	}

	// filter data
	public void filter(String searchText) {
		// Orders results like CitySearchAdapter: prefix matches first, then other substring matches,
		// each item once, then the footer slot (the null entry), which stays the hidden last row.
		searchText = searchText.toLowerCase(Locale.getDefault());
		items.clear();
		// An empty query restores the full copy and adds no extra null entry.
		if (searchText.length() == 0) {
			items.addAll(allItems);
		} else {
			// For allItems [Apple, Pineapple, Banana] and query "app", this loop adds Apple and
			// the next adds Apple and Pineapple, giving [Apple, Apple, Pineapple].
			for (SearchInfo item : allItems) {
				if (item != null && item.getSearchName()
						.toLowerCase(Locale.getDefault()).startsWith(searchText)) {
					items.add(item);
				}
			}
			for (SearchInfo item : allItems) {

				if (item != null && item.getSearchName()
						.toLowerCase(Locale.getDefault()).contains(searchText)) {
					items.add(item);
				}
			}
			
			// Every prefix match is also a substring match, so each item appears at most twice;
			// looping over this snapshot removes the later copy, judged by equals, which leaves
			// [Apple, Pineapple] in the example.
			Object[] matches = items.toArray();
			for (Object match : matches) {
			    if (items.indexOf(match) != items.lastIndexOf(match)) {
			    	items.remove(items.lastIndexOf(match));
			    }
			}
			// The null footer becomes the last row, the one getView hides.
			items.add(null);
		}
		notifyDataSetChanged();
	}

}
