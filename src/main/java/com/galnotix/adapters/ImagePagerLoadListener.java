package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e.a.b.a.b;
import com.e.a.b.f.a_2;

/**
 * Per-page toggle. The caption becomes visible only with a Bitmap; on failure only the spinner is
 * hidden and the caption stays hidden.
 */
class ImagePagerLoadListener implements a_2 {
	final ProgressBar progressBar;
	final TextView captionView;
	final ImagePagerAdapter2 owner;

	ImagePagerLoadListener(ImagePagerAdapter2 owner,ProgressBar progressBar,TextView captionView)
	{
		this.owner=owner;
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
