/*
 * Lists SearchInfo names in CheckedTextViews and narrows them in place as the user types. items is
 * the same list handed to ArrayAdapter, while allItems is a private copy taken at construction.
 * This lets filter clear items, refill it from the copy, then notify the list.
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

public class SearchAdapter extends ArrayAdapter<SearchInfo>
{
	Context context;
	public ArrayList<SearchInfo> items;
	int layoutResId;

	private ArrayList<SearchInfo> allItems;

	public SearchAdapter(Context context, int layoutResourceid,ArrayList<SearchInfo> listItems) 
	{
		super(context, layoutResourceid, listItems);
		this.context = context;		
		this.layoutResId = layoutResourceid;	
		this.items = listItems;	
		this.allItems = new ArrayList<SearchInfo>();
		this.allItems.addAll(listItems);	
	}	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View v = convertView;
		SearchItemViewHolder holder = null; 		

		// Only new rows are inflated and get the font and view lookup; recycled rows take the
		// holder from their tag.
		if (v == null) 
		{
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			v = inflater.inflate(this.layoutResId, parent, false);			
			holder = new SearchItemViewHolder();
			holder.nameView = (CheckedTextView) v.findViewById(R.id.searchitemid);
			Typeface typeface=Typeface.createFromAsset(context.getAssets(), "fonts/RobotoLight.ttf");
			holder.nameView.setTypeface(typeface);
			v.setTag(holder);			 
		}
		else 
		{
			holder = (SearchItemViewHolder) v.getTag();
		}

		SearchInfo info=this.items.get(position);
		holder.nameView.setText(info.getSearchName());		

		return v;

	}

	
	/**
	 * Prefix matches come first, then substring matches. Each prefix match also matches as a
	 * substring, so it is added twice, and the later copy is removed. E.g. "card" over "cardio"
	 * and "pediatric cardio" gives cardio, cardio, pediatric cardio, then cardio, pediatric
	 * cardio.
	 */
	public void filter(String charText) 
	{
		charText = charText.toLowerCase(Locale.getDefault());
		items.clear();
		if (charText.length() == 0)
		{
			items.addAll(allItems);
		}
		else
		{
			for (SearchInfo item : allItems) 
			{
				if (item.getSearchName().toLowerCase(Locale.getDefault()).startsWith(charText)) 
				{
					items.add(item);
				}
			}
			for (SearchInfo item : allItems) 
			{
				if (item.getSearchName().toLowerCase(Locale.getDefault()).contains(charText)) 
				{
					items.add(item);
				}
			}
			Object matches[] = items.toArray();
			for (Object match : matches) 
			{
				if(items.indexOf(match)!=items.lastIndexOf(match))                		   
					items.remove(items.lastIndexOf(match));

			}

		}
		notifyDataSetChanged();
	}

}
