/*
 * Glide target that shows the loaded drawable in the blog details image view.
 */
package com.galnotix;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

class BlogDetailsImageTarget extends com.bumptech.glide.request.target.GlideDrawableImageViewTarget {

    final BlogDetails details;

    BlogDetailsImageTarget(BlogDetails details, ImageView imgView) {
        super(imgView);
        this.details = details;
    }

    /**
     * Both overrides only delegate to the parent target, so loading and failure behave as in the
     * stock image view target; the details screen reference is kept but not used here.
     */
    @Override
    public void onResourceReady(GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

}
