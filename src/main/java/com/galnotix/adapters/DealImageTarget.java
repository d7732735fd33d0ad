/*
 * Glide image-view target for deal images from HealthyDealsAdapter; both overrides pass straight
 * to GlideDrawableImageViewTarget, so the image is set when ready and the error drawable on
 * failure, and the target keeps a reference to the adapter that created it.
 */
package com.galnotix.adapters;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class DealImageTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {
    final HealthyDealsAdapter adapter;

    DealImageTarget(HealthyDealsAdapter adapter, ImageView imageView) {
        super(imageView);
        this.adapter = adapter;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);

    }

}
