package com.galnotix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class CustomeListViews extends ListView {

    private int lastCount = 0;
    private ViewGroup.LayoutParams lp;

    public CustomeListViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getCount() != lastCount) {

            lastCount = getCount();

            // Grow the list to show all rows at the height of the first one
            lp = getLayoutParams();
            lp.height = getCount() * (lastCount > 0 ? getChildAt(0).getHeight() : 0);

            setLayoutParams(lp);
        }

        super.onDraw(canvas);

    }

}
