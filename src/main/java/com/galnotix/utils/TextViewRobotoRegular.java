/*
 * A TextView whose three constructors all apply the RobotoRegular.ttf font from the app's assets.
 * Loading is skipped in the layout editor, where isInEditMode is true, and each new view creates
 * its own Typeface from the asset file.
 */
package com.galnotix.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewRobotoRegular extends TextView{

    public TextViewRobotoRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewRobotoRegular(Context context) {
        super(context);
        applyFont();
    }


    private void applyFont() {
        if(!isInEditMode()) {
            setTypeface( Typeface.createFromAsset(getContext().getAssets(), "fonts/RobotoRegular.ttf" ) );
        }
    }
}
