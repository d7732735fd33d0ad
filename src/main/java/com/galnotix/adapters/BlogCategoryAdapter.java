/*
 * Renders BlogCategoryInfo entries as rows with a header, a description and an image, using the
 * platform's default fonts. The activity and inflater are static, so each new instance replaces
 * them for all instances. getView inflates a new row on each call and fills it from categories at
 * that position. A non-blank image path is fetched through Glide into a BlogCategoryImageTarget;
 * otherwise the category placeholder drawable is loaded, and a failure in either branch is only
 * reported to Flurry.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galnotix.R;
import com.galnotix.datainfo.BlogCategoryInfo;

import java.util.ArrayList;

public class BlogCategoryAdapter extends BaseAdapter {

	ArrayList<BlogCategoryInfo> categories;


	static Activity activity;

	public BlogCategoryAdapter(Activity activity, ArrayList<BlogCategoryInfo> result) {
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
		// The position doubles as the item id.
		return position;
	}

	private static LayoutInflater inflater = null;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BlogCategoryViewHolder holder = new BlogCategoryViewHolder(this);
		View rowView;

		rowView = inflater.inflate(R.layout.custom_blogcategory_list, parent,
				false);

		holder.header = (TextView) rowView.findViewById(R.id.category_header);

		holder.description = (TextView) rowView.findViewById(R.id.category_description);

		holder.image = (ImageView) rowView.findViewById(R.id.category_imageview);

		holder.header.setText(categories.get(position).getName());

		holder.description.setText(categories.get(position).getDescription());

		// A null path, a blank one, or the literal text "null" in any case falls to the
		// placeholder branch.
		if (categories.get(position).getCategoryImg() != null
				&& !categories.get(position).getCategoryImg().trim()
						.equalsIgnoreCase("")
				&& !categories.get(position).getCategoryImg().trim()
						.equalsIgnoreCase(null)
				&& !categories.get(position).getCategoryImg().trim()
						.equalsIgnoreCase("null"))
		{
			try {
				// The path is appended to a fixed base address, and the placeholder drawable stays
				// up until the image arrives.
				com.bumptech.glide.Glide.with(activity)
						.load("https://health-portal.example/"
								+ categories.get(position).getCategoryImg())
						.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
						.placeholder(R.drawable.categoryimgholder).crossFade()
						.into(new BlogCategoryImageTarget(this, holder.image));

			} catch (Exception glideErr) {
				FlurryAgent.onError("Glide Error in HD Adapter",
						glideErr.getMessage(), glideErr.getClass().getName());
			}
		}

		else {
			try {
				com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(R.drawable.categoryimgholder))
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).crossFade()
				.into(holder.image);
			} catch (Exception glideErr) {
				FlurryAgent.onError("Glide Error in BlogCategory Adapter",
						glideErr.getMessage(), glideErr.getClass().getName());
			} 
		}
		return rowView;
	}

}
