/*
 * Shows specialists with an upper-cased name and an optional description, and narrows them in
 * place by a search text. items is the list given to ArrayAdapter, which getView reads through
 * getItem. allItems is a copy taken at construction that filter uses to rebuild items.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnotix.R;
import com.galnotix.datainfo.SpecialistInfo;

import java.util.ArrayList;
import java.util.Locale;

public class SpecialistAdapter extends ArrayAdapter<SpecialistInfo> 
{
	Context context;
	ArrayList<SpecialistInfo> items = new ArrayList<SpecialistInfo>();
	int layoutResId;
	/**
	 * One holder field is shared by all rows; each getView call overwrites it with the current
	 * row's holder.
	 */
	SpecialistViewHolder holder = null;

	private ArrayList<SpecialistInfo> allItems;
	private ImageLoader imageLoader;	
	DisplayImageOptions displayOptions;
	
	public SpecialistAdapter(Context context, int layoutResourceId,ArrayList<SpecialistInfo> list) 
	{
		super(context, layoutResourceId, list);
		this.context = context;
		this.layoutResId = layoutResourceId;
		this.items = list;		
		this.allItems = new ArrayList<SpecialistInfo>();
		this.allItems.addAll(list);
		this.imageLoader=ImageLoader.getInstance();
		this.displayOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// Only new rows are inflated and get their fonts and view lookups; recycled rows take the
		// holder from their tag.
		if (v == null) 
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(layoutResId, parent, false);
			holder = new SpecialistViewHolder();
			Typeface regularTypeface=Typeface.createFromAsset(context.getAssets(), "fonts/RobotoRegular.ttf");
			Typeface lightTypeface=Typeface.createFromAsset(context.getAssets(), "fonts/RobotoLight.ttf");
			holder.nameView = (TextView) v.findViewById(R.id.txtprofile);	
			holder.nameView.setTypeface(regularTypeface);
			holder.descriptionView = (TextView) v.findViewById(R.id.txtdescription);
			holder.descriptionView.setTypeface(lightTypeface);			
			
			holder.tickView = (ImageView) v.findViewById(R.id.tick);	
			
			v.setTag(holder);
		} 
		else
		{
			holder = (SpecialistViewHolder) v.getTag();
		}

		SpecialistInfo specialistInfo = getItem(position);			
		// Upper-cases with the device's default locale.
		holder.nameView.setText(specialistInfo.getSpecialistName().toUpperCase().toString());
		
		// A null or empty value, or the literal text "null" in any case, counts as no description.
		if(specialistInfo.getSpecialistDescription()!=null && !specialistInfo.getSpecialistDescription().equalsIgnoreCase("")&& !specialistInfo.getSpecialistDescription().equalsIgnoreCase(null) && !specialistInfo.getSpecialistDescription().equalsIgnoreCase("null"))
		{
			holder.descriptionView.setText(specialistInfo.getSpecialistDescription());	
			holder.descriptionView.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the row's height the same with or without a
			// description.
			holder.descriptionView.setVisibility(View.INVISIBLE);
		}	
	
		return v;
	}

	/**
	 * A specialist stays when its name starts with the lowered text or its description contains
	 * it. Null fields never match, and empty text restores every item in its original order. E.g.
	 * "car" keeps "Cardiology" and any specialist whose description mentions "cardiac".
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
			for (SpecialistInfo specialist : allItems) 
			{
				if ((specialist.getSpecialistName()!=null && specialist.getSpecialistName().toLowerCase(Locale.getDefault()).startsWith(charText)) || (specialist.getSpecialistDescription() != null && specialist.getSpecialistDescription().toLowerCase(Locale.getDefault()).contains(charText)))
				{
					items.add(specialist);
				}
			}
		}
		notifyDataSetChanged();
	}
}
