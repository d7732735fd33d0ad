/*
 * Lists BlogCategoryInfo entries by name only, inflating a new row on each getView call. The
 * activity and inflater sit in static fields, so every instance uses those from the most recently
 * built one. Item ids are the positions.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.BlogCategoryInfo;

import java.util.ArrayList;

public class SimpleBlogCategoryAdapter extends BaseAdapter {

	ArrayList<BlogCategoryInfo> categories;

	static Activity activity;

	public SimpleBlogCategoryAdapter(Activity activity,
			ArrayList<BlogCategoryInfo> result) {
		categories = result;
		this.activity = activity;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private static LayoutInflater inflater = null;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SimpleBlogCategoryViewHolder holder = new SimpleBlogCategoryViewHolder(
				this);
		View rowView;

		rowView = inflater.inflate(R.layout.custom_simpleblogcategory_list,
				parent, false);

		holder.name = (TextView) rowView.findViewById(R.id.category_name);

		// Only the name is read from the category; its description and image are not shown in this
		// list.
		holder.name.setText(categories.get(position).getName());

		return rowView;
	}

}
