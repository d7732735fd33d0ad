/*
 * Turns a list of BlogInfo posts into list rows showing a title, a date and an image. The
 * constructor loads two Roboto typefaces once and stores the activity and inflater in static
 * fields, so building another adapter replaces them for every instance of this class. getView
 * fills each row from blogs at that position and hands image loading to Glide, which fills the
 * ImageView later through a BlogImageTarget. Glide errors are sent to Flurry instead of being
 * thrown, so a row is still returned.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galnotix.R;
import com.galnotix.datainfo.BlogInfo;

import java.util.ArrayList;

public class BlogAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied, so getCount and getView read the caller's list as it is at
	 * each call.
	 */
	ArrayList<BlogInfo> blogs;

	static Activity activity;

	private Typeface lightFont;

	private Typeface regularFont;

	public BlogAdapter(Activity activity, ArrayList<BlogInfo> result) {
		blogs = result;

		this.activity = activity;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lightFont = Typeface.createFromAsset(activity.getAssets(),
				"fonts/RobotoLight.ttf");

		regularFont = Typeface.createFromAsset(activity.getAssets(),
				"fonts/RobotoRegular.ttf");

	}

	@Override
	public int getCount() {
		return blogs.size();
	}

	@Override
	public Object getItem(int position) {
		return blogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so an item's id changes if the list is reordered.
		return position;
	}

	private static LayoutInflater inflater = null;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BlogViewHolder holder = new BlogViewHolder(this);
		View rowView;

		// A fresh row is inflated on every call, so nothing from an earlier position can carry
		// over into this one.
		rowView = inflater.inflate(R.layout.custom_blog_list, parent, false);

		holder.title = (TextView) rowView.findViewById(R.id.blog_name);
		holder.title.setTypeface(regularFont);
		holder.date = (TextView) rowView.findViewById(R.id.blog_post_date);
		holder.date.setTypeface(lightFont);
		holder.image = (ImageView) rowView.findViewById(R.id.blog_img);

		holder.title.setText(blogs.get(position).getPost_title());

		holder.date.setText(blogs.get(position).getPost_date());

		// Only a path that is non-blank and not the literal text "null" (any case) goes to the
		// server; anything else gets the placeholder drawable.
		if (blogs.get(position).getPost_img() != null
				&& !blogs.get(position).getPost_img().trim()
						.equalsIgnoreCase("")
				&& !blogs.get(position).getPost_img().trim()
						.equalsIgnoreCase(null)
				&& !blogs.get(position).getPost_img().trim()
						.equalsIgnoreCase("null"))
		{

			try {
				// The stored relative path is appended to a fixed base address; the placeholder
				// shows until the download arrives, and DiskCacheStrategy.SOURCE caches the
				// original download.
				com.bumptech.glide.Glide.with(activity)
						.load("https://health-portal.example/"
								+ blogs.get(position).getPost_img())
						.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
						.placeholder(R.drawable.blogimgholder).crossFade()
						.into(new BlogImageTarget(this, holder.image));

			} catch (Exception glideErr) {
				FlurryAgent.onError("Glide Error in BlogList Adapter",
						glideErr.getMessage(), glideErr.getClass().getName());
			}
		}

		else {
			try {
				com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(R.drawable.blogimgholder))
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).crossFade()
				.into(holder.image);
			} catch (Exception glideErr) {
				FlurryAgent.onError("Glide Error in BlogList Adapter",
						glideErr.getMessage(), glideErr.getClass().getName());
			}
		}
			
		

		return rowView;
	}

}
