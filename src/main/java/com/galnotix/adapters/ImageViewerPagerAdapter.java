/*
 * Supplies the pages of an ImageViewerDialog's pager. The page count is fixed at construction from
 * the owner's URL array. Each instantiateItem builds a page entirely in code, starts an
 * asynchronous Universal Image Loader fetch into its ImageView, and returns the root so that
 * isViewFromObject and destroyItem can match it. Each page reports its load state through its own
 * ImagePagerLoadListener.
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

/**
 * Builds one page per URL in owner.imageUrls in code: a white root with a spinner beneath a
 * caption-and-image column.
 */
class ImageViewerPagerAdapter extends PagerAdapter
{
	/**
	 * The dialog that supplies the URL array and the Context that every page view is created with.
	 */
	final ImageViewerDialog owner;

	/*This class refers to main class*/

	ImageViewerPagerAdapter(ImageViewerDialog owner, Context context,String[] imageUrls) {
		this.owner=owner;
		// Count comes from owner.imageUrls, the array instantiateItem indexes, so the owner must
		// fill it first.
		this.count=this.owner.imageUrls.length;
		this.context=context;
		// ImageLoader is a process-wide singleton, and init is called on it each time an adapter
		// is built.
		this.imageLoader=ImageLoader.getInstance();
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));	
		// Memory and disk caching let a page recreated after destroyItem load from cache; EXIF is
		// honoured so that photos appear upright.
		this.displayOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();		
		// One typeface shared by every caption of this adapter.
		this.typeface=Typeface.createFromAsset(this.context.getAssets(),"fonts/RobotoRegular.ttf");
	}

	@Override public int getCount()
	{
		return this.count;
	}

	@Override 
	public boolean isViewFromObject(View view, Object object) 
	{
		// Pages are keyed by their root view, which instantiateItem returns.
		return view == object;
	}

	@Override 
	public Object instantiateItem(ViewGroup container, int position) 
	{		
		// Page views use the owner's context; the context field serves only the loader setup and
		// the font asset.
		TextView captionTextView=new TextView(this.owner.context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setTextSize(14);
		captionTextView.setPadding(5, 7, 0, 0);
		captionTextView.setTypeface(typeface);
		// Zero-based position, so page 0 of 4 reads "1 of 4".
		captionTextView.setText(String.valueOf(position+1)+" of "+this.count);
		// Hidden until ImagePagerLoadListener receives this page's Bitmap.
		captionTextView.setVisibility(View.GONE);

		ImageView imageView=new ImageView(this.owner.context);
		// FIT_CENTER keeps the aspect ratio and may leave blank bands.
		imageView.setScaleType(ScaleType.FIT_CENTER);
		imageView.setPadding(0, 10, 0, 0);        

		ProgressBar spinner=new ProgressBar(this.owner.context);	
		spinner.setIndeterminate(true);
		spinner.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		LinearLayout progressBarLayout=new LinearLayout(this.owner.context);
		progressBarLayout.setOrientation(LinearLayout.VERTICAL);
		progressBarLayout.setGravity(Gravity.CENTER);
		// Filling the page lets the centred layout place the spinner in the middle.
		progressBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));		
		progressBarLayout.addView(spinner);

		// The listener captures only this page's spinner and caption.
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
		
		// Fixed height of 300 raw pixels; width follows the container.
		LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,300);
		root.setBackgroundColor(Color.WHITE);
		root.setLayoutParams(params);
		// Added first so the image column is drawn over the spinner.
		root.addView(progressBarLayout);
		root.addView(textLayout);		
		// The pager requires the page to be added here and returned.
		container.addView(root);

		return root;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) 
	{
		// Matches the RelativeLayout root returned by instantiateItem.
		container.removeView((RelativeLayout) view);
	}

	/**
	 * Only instantiateItem calls this, once per created page, so a page scrolled back in after
	 * destroyItem starts a fresh load.
	 */
	private void loadImage(String url, ImageView imageView, DisplayImageOptions options,
			TextView textView,ProgressBar spinner) {
		imageLoader.displayImage(url, imageView, options,new ImagePagerLoadListener(this,spinner,textView));
	}

	/**
	 * Set once in the constructor; getCount keeps returning it even if the owner's array changes
	 * later.
	 */
	int count;
	Context context;	
	Typeface typeface;
	ImageLoader imageLoader;	
	DisplayImageOptions displayOptions;
}
