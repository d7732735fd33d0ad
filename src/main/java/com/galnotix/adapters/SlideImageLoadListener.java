package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e.a.b.a.b;
import com.e.a.b.f.a_2;

/**
 * Toggles one page's spinner and caption. The caption appears only after a Bitmap arrives; on
 * failure the spinner is hidden and the caption stays hidden.
 */
class SlideImageLoadListener implements a_2 {
	final ProgressBar progressBar;
	final TextView captionView;
	final SlideImagePagerAdapter adapter;

	SlideImageLoadListener(SlideImagePagerAdapter adapter,ProgressBar progressBar,TextView captionView)
	{
		this.adapter=adapter;
		this.progressBar=progressBar;
		this.captionView=captionView;
	}
	
	@Override
	public void b(String imageUri, View view) {}

	@Override
	public void a(String imageUri, View view) {
		this.progressBar.setVisibility(View.VISIBLE);
		this.captionView.setVisibility(View.GONE);
	}

	@Override
	public void a(String imageUri, View view, b failReason) 
	{
		this.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) 
	{
		this.progressBar.setVisibility(View.GONE);
		this.captionView.setVisibility(View.VISIBLE);
	}
}
