/*
 * ArrayAdapter over SearchInfo entries that shows each name in a CheckedTextView with a light
 * Roboto font. It can also narrow the list to names matching a query. The constructor keeps a
 * private copy of all entries, and filterItems rebuilds the shared items list from that copy
 * before notifying the adapter.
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

import com.flurry.android.FlurryAgent;
import com.galnotix.R;
import com.galnotix.datainfo.SearchInfo;

import java.util.ArrayList;
import java.util.Locale;

public class LocalitySearchAdapter extends ArrayAdapter<SearchInfo> {

	/**
	 * This is the same list object handed to the ArrayAdapter constructor, so filterItems changes
	 * what the base adapter counts and shows.
	 */
	public ArrayList<SearchInfo> items;
	Context context;
	int layoutResource;
	/**
	 * Snapshot taken once in the constructor and only read afterwards, so clearing items loses no
	 * entries.
	 */
	private ArrayList<SearchInfo> allItems;

	public LocalitySearchAdapter(Context context, int layoutResource,
			ArrayList<SearchInfo> items) {
		super(context, layoutResource, items);
		this.layoutResource = layoutResource;
		this.context = context;
		this.items = items;
		this.allItems = new ArrayList<SearchInfo>();
		this.allItems.addAll(items);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View item = convertView;
		SearchItemHolder holder = null;

		if (item == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();

			item = inflater.inflate(layoutResource, parent, false);
			holder = new SearchItemHolder();
			holder.searchText = (CheckedTextView) item
					.findViewById(R.id.searchitemid);
			
			Typeface lightFont = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoLight.ttf");
			holder.searchText.setTypeface(lightFont);

			item.setTag(holder);

		}

		else {

			holder = (SearchItemHolder) item.getTag();
		}

		// A failure while reading the entry or setting its text is reported to Flurry, and the row
		// is returned with whatever text it already had.
		try {
			SearchInfo searchInfo = items.get(position);
			holder.searchText.setText(searchInfo.getSearchName());

		} catch (Exception e) {
			FlurryAgent.onError("LocalitySearchAdapter", e.getMessage(), e.getClass().getName());
		}

		return item;

	}

	public void filterItems(String charText) {
		// Matching is case-insensitive through default-locale lowercasing; an empty query restores
		// every entry.
		charText = charText.toLowerCase(Locale.getDefault());
		items.clear();
		if (charText.length() == 0) {
			items.addAll(allItems);
		} else {
			for (SearchInfo item : allItems) {
				if (item.getSearchName()
						.toLowerCase(Locale.getDefault()).startsWith(charText)) {
					items.add(item);
				}
			}

			// The second pass adds every substring match, which includes each prefix match a
			// second time.
			for (SearchInfo item : allItems) {
				if (item.getSearchName()
						.toLowerCase(Locale.getDefault()).contains(charText)) {
					items.add(item);
				}
			}

			// Drop the duplicates added by both passes, keeping prefix matches first
			Object[] matches = items.toArray();
			// For the query "an", "Andheri" is added by both passes, and its later copy is
			// removed. Prefix matches therefore lead, followed by the remaining substring matches
			// in original order.
			for (Object item : matches) {
				if (items.indexOf(item) != items.lastIndexOf(item)) {
					items.remove(items.lastIndexOf(item));
				}
			}

		}
		notifyDataSetChanged();

	}

}
