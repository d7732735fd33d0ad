/*
 * Image loader callbacks for one pager page. The progress bar shows while an image loads and hides
 * when loading ends; the title label is hidden during loading and shown again only on success.
 */
package com.galnotix;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final BlogImagePagerAdapter adapter;
	final ProgressBar pb;
	final TextView title;

	ImageLoadListener(BlogImagePagerAdapter adapter, ProgressBar pb, TextView title) {
		this.adapter = adapter;
		this.pb = pb;
		this.title = title;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		pb.setVisibility(View.VISIBLE);
		// GONE also frees the label's space. The bitmap overload shows the label once the image
		// has loaded.
		title.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On failure the title stays hidden, leaving the page with neither spinner nor label.
		pb.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		pb.setVisibility(View.GONE);
		title.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
