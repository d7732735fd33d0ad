/*
 * Glide target the blog list gives each row's ImageView, so that a finished download or a failure
 * lands on that view, with the base behavior kept for both.
 */
package com.galnotix.adapters;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Bound to one row's ImageView. Both overrides just defer to com.bumptech.glide.request.target.GlideDrawableImageViewTarget, and adapter is stored
 * but unread.
 */
class BlogImageTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {

	final BlogAdapter adapter;

	BlogImageTarget(BlogAdapter adapter, ImageView imageView) {
		super(imageView);
		this.adapter = adapter;

	}

	@Override
	public void onResourceReady(GlideDrawable resource,
			com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
		super.onResourceReady(resource, animation);

	}

	@Override
	public void onLoadFailed(Exception e, Drawable errorDrawable) {
		// The super call lets the base class show errorDrawable when one is given.
		super.onLoadFailed(e, errorDrawable);
	}

}
