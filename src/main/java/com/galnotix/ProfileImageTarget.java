/*
 * Glide target that shows a loaded drawable in the given image view. Both callbacks only call the
 * base target, so the stored profile activity is not used in this class.
 */
package com.galnotix;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

class ProfileImageTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {

    final ProfileActivity activity;
    ProfileImageTarget(ProfileActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(final GlideDrawable resource, final com.bumptech.glide.request.animation.GlideAnimation<? super GlideDrawable> transition) {
        // The base call places the drawable in the image view.
        super.onResourceReady(resource, transition);
    }

    /**
     * On failure the base target handles the error drawable, and nothing further is added here.
     */
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Called if the load failed
        super.onLoadFailed(e, errorDrawable);

    }
}
