/*
 * Glide target that puts the loaded drawable in its ImageView. On success or failure alike, it
 * hides the progress bar of whichever holder the owning adapter's holder field points to at the
 * moment the callback runs.
 */
package com.galnotix.adapters;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

class DoctorImageTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {

	DoctorImageTarget(DoctorDetailsAdapter adapter,
			ImageView view) {
		super(view);
		this.owner = adapter;
	}

	final DoctorDetailsAdapter owner;
	
	@Override
	public void onResourceReady(GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
		super.onResourceReady(resource, animation);
		owner.holder.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadFailed(Exception e, Drawable errorDrawable) {
		super.onLoadFailed(e, errorDrawable);
		owner.holder.progressBar.setVisibility(View.GONE);
	}
}
