/*
 * Lists city search results and narrows them as text is typed. The constructor copies the starting
 * values into allItems. Each filter() call rebuilds the shown list from that copy and notifies the
 * view. getView binds each row's CheckedTextView through a SearchViewHolder stored on the row's
 * tag.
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

public class CitySearchAdapter extends ArrayAdapter<SearchInfo> {

	Context context;
	int layoutResource;
	/**
	 * Public and the same object as the adapter's backing list, so outside changes to it change
	 * the shown rows directly.
	 */
	public ArrayList<SearchInfo> items;

	private ArrayList<SearchInfo> allItems;

	public CitySearchAdapter(Context context, int layoutResource,
			ArrayList<SearchInfo> values) {
		super(context, layoutResource, values);
		this.layoutResource = layoutResource;
		this.context = context;
		// items is the list handed to super, so filter() changes the shown rows. allItems is a
		// private copy, and entries added to values later are lost on the next filter.
		this.items = values;
		allItems = new ArrayList<SearchInfo>();
		allItems.addAll(values);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		if (view == null) {
			// context must be an Activity for this cast. Only new rows are inflated and get the
			// font.
			LayoutInflater layoutInflater = ((Activity) context)
					.getLayoutInflater();
			view = layoutInflater.inflate(layoutResource, parent, false);

			// The holder caches the text view, so recycled rows skip findViewById.
			SearchViewHolder holder = new SearchViewHolder();

			holder.checkedText = (CheckedTextView) view
					.findViewById(R.id.searchitemid);

			// The typeface is read from assets each time a new row is inflated. Recycled rows keep
			// the one they already have.
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/RobotoLight.ttf");
			holder.checkedText.setTypeface(tf);
			view.setTag(holder);

		}

		// Reads from items, the filtered list, so position indexes the current filter result and
		// not allItems.
		final SearchInfo searchItem = items.get(position);
		final SearchViewHolder holder = (SearchViewHolder) view.getTag();

		holder.checkedText.setText(searchItem.getSearchName());

		return view;
	}

	// filter data
	public void filter(String searchText) {
		// searchText and every search name must be non-null.
		searchText = searchText.toLowerCase(Locale.getDefault());
		// Cleared first, so an empty query refills it with the full copy and any other query
		// rebuilds it from scratch.
		items.clear();
		if (searchText.length() == 0) {
			items.addAll(allItems);
		} else {
			for (SearchInfo city : allItems) {
				if (city.getSearchName()
						.toLowerCase(Locale.getDefault()).startsWith(searchText)) {
					items.add(city);
				}
			}
			for (SearchInfo city : allItems) {

				if (city.getSearchName()
						.toLowerCase(Locale.getDefault()).contains(searchText)) {
					items.add(city);
				}
			}
			
			// Prefix matches come first, then the substring matches, which repeat them. This pass
			// keeps each item's first position. Example: Pineapple, Grape, Apple with "ap" gives
			// Apple, Pineapple, Grape.
			Object[] matches = items.toArray();
			// Looping over an array copy lets items shrink during the loop. indexOf and
			// lastIndexOf use SearchInfo equality, which is identity unless equals is overridden.
			for (Object match : matches) {
			    if (items.indexOf(match) != items.lastIndexOf(match)) {
			    	items.remove(items.lastIndexOf(match));
			    }
			}
		}
		// Without this call the list view would keep showing the rows from before the filter.
		notifyDataSetChanged();
	}

}
