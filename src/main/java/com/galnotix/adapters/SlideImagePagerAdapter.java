/*
 * Feeds a ViewPager with one page per URL in the owning SlideImageDialog's imageUrls. Each page is
 * built in code: a white box 300 px tall with a centered spinner underneath and a caption above a
 * stretched image. The shared ImageLoader fills the image while a SlideImageLoadListener toggles
 * the spinner and caption. Pages are not reused; destroyItem drops the view the pager is done
 * with.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

class SlideImagePagerAdapter extends PagerAdapter
{
	final SlideImageDialog owner;

	/*This class refers to main class*/

	SlideImagePagerAdapter(SlideImageDialog owner, Context context,String[] imageUrls) {
		this.owner=owner;
		// Reads the owner's array, so owner.imageUrls must be set before this adapter is built;
		// its length fixes the page count.
		this.count=this.owner.imageUrls.length;
		this.context=context;
		this.imageLoader=ImageLoader.getInstance();
		// Sets up the process-wide ImageLoader with default settings before this adapter calls
		// displayImage.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));	
		this.displayOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();		
		this.typeface=Typeface.createFromAsset(this.context.getAssets(),"fonts/RobotoRegular.ttf");
	}

	@Override public int getCount()
	{
		return this.count;
	}

	@Override 
	public boolean isViewFromObject(View view, Object object) 
	{
		// The page key is the root view itself, so an identity comparison is enough.
		return view == object;
	}

	@Override 
	public Object instantiateItem(ViewGroup container, int position) 
	{		
		TextView captionTextView=new TextView(this.owner.context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setTextSize(14);
		captionTextView.setPadding(5, 7, 0, 0);
		captionTextView.setTypeface(typeface);
		// Pages count from one, e.g. position 2 of 5 reads "3 of 5"; the caption stays hidden
		// until its image loads.
		captionTextView.setText(String.valueOf(position+1)+" of "+this.count);
		captionTextView.setVisibility(View.GONE);

		ImageView imageView=new ImageView(this.owner.context);
		imageView.setScaleType(ScaleType.FIT_XY);
		imageView.setPadding(0, 10, 0, 0);        

		ProgressBar spinner=new ProgressBar(this.owner.context);	
		spinner.setIndeterminate(true);
		spinner.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		LinearLayout progressBarLayout=new LinearLayout(this.owner.context);
		progressBarLayout.setOrientation(LinearLayout.VERTICAL);
		progressBarLayout.setGravity(Gravity.CENTER);
		progressBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));		
		progressBarLayout.addView(spinner);

		// Starts the load for this page's URL with the cached options; the listener holds this
		// page's own spinner and caption.
		this.loadImage(this.owner.imageUrls[position], imageView, this.displayOptions,captionTextView,spinner);

		imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

		LinearLayout textLayout=new LinearLayout(this.owner.context);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		textLayout.setGravity(Gravity.CENTER);
		textLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));			
		textLayout.addView(captionTextView);
		textLayout.addView(imageView);

		RelativeLayout  root=new RelativeLayout(this.owner.context);		
		root.setGravity(Gravity.CENTER);
		
		// The height 300 is in pixels, since LayoutParams takes raw pixel values.
		LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,300);
		root.setBackgroundColor(Color.WHITE);
		root.setLayoutParams(params);
		// The spinner layout is added first, so in the RelativeLayout the caption and image draw
		// over it.
		root.addView(progressBarLayout);
		root.addView(textLayout);		
		container.addView(root);

		return root;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) 
	{
		// The cast matches instantiateItem, which always returns a RelativeLayout.
		container.removeView((RelativeLayout) view);
	}

	private void loadImage(String url, ImageView imageView, DisplayImageOptions options,
			TextView textView,ProgressBar spinner) {
		imageLoader.displayImage(url, imageView, options,new SlideImageLoadListener(this,spinner,textView));
	}

	int count;
	Context context;	
	Typeface typeface;
	ImageLoader imageLoader;	
	DisplayImageOptions displayOptions;
}
