package com.galnotix;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.c.a.d.d.c.b;

/**
 * Both overrides only call the superclass, so loading behaves exactly like the base target.
 */
class ProfileImageTarget extends com.c.a.g.b.d {

    final ProfileActivity p;
    ProfileImageTarget(ProfileActivity pp, ImageView imageView) {
        super(imageView);
        p = pp;
    }

    @Override
    public void a(final b resource, final com.c.a.g.a.e transition) {
        super.a(resource, transition);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        // Called if the load failed
        super.a(e, errorDrawable);

    }
}
