/*
 * Ties one pager page's spinner and caption to an image load. The start shows the spinner and
 * hides the caption, and success hides the spinner and shows the caption. Failure only hides the
 * spinner, so the caption stays hidden.
 */
package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImagePagerLoadListener implements ImageLoadingListener {
	final ProgressBar progressBar;
	final TextView captionView;
	final ImageViewerPagerAdapter owner;

	ImagePagerLoadListener(ImageViewerPagerAdapter owner,ProgressBar progressBar,TextView captionView)
	{
		this.owner=owner;
		this.progressBar=progressBar;
		this.captionView=captionView;
	}
	
	/**
	 * A cancelled load leaves the spinner in whatever state the start set.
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
