package com.galnotix;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.c.a.d.d.c.b;

/**
 * Both overrides only call super; they stay here to give a place for per-image handling.
 */
class BlogDetailsImageTarget extends com.c.a.g.b.d {

    final BlogDetails details;

    BlogDetailsImageTarget(BlogDetails details, ImageView imgView) {
        super(imgView);
        this.details = details;
    }

    @Override
    public void a(b resource, com.c.a.g.a.e glideAnimation) {
        super.a(resource, glideAnimation);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

}
