/*
 * Switches one slide page between loading and loaded. The start shows the spinner and hides the "n
 * of total" caption, and success swaps them back. Failure hides the spinner while the caption
 * stays hidden.
 */
package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SlideImageLoadListener implements ImageLoadingListener {
	final ProgressBar progressBar;
	final TextView captionView;
	final SlideImagePagerAdapter adapter;

	SlideImageLoadListener(SlideImagePagerAdapter adapter,ProgressBar progressBar,TextView captionView)
	{
		this.adapter=adapter;
		this.progressBar=progressBar;
		this.captionView=captionView;
	}
	
	/**
	 * Cancellation leaves the views as the start left them, with the spinner showing.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		this.progressBar.setVisibility(View.VISIBLE);
		this.captionView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) 
	{
		this.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
	{
		this.progressBar.setVisibility(View.GONE);
		this.captionView.setVisibility(View.VISIBLE);
	}
}
