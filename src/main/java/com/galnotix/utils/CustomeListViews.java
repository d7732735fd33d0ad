/*
 * A ListView that resizes itself to show all its rows whenever the number of items has changed
 * since the last draw.
 */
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
        // Comparing with lastCount means the layout change happens only on draws where the item
        // count changed; setting layout params requests a new layout, so doing it on every draw
        // would repeat that work. Example: 5 rows with a first row 80 px high give a height of 400
        // px.
        if (getCount() != lastCount) {

            lastCount = getCount();

            // Grow the list to show all rows at the height of the first one. An empty list wraps
            // its content, so rows added later are laid out and measured again.
            lp = getLayoutParams();
            lp.height = lastCount > 0 ? getCount() * getChildAt(0).getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;

            setLayoutParams(lp);
        }

        super.onDraw(canvas);

    }

}
