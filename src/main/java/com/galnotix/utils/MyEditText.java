/*
 * An EditText that shows only a search icon on the left, sized at half the close drawable's
 * dimensions. The close drawable and the search icon are handed to a touch listener and a text
 * watcher, along with this view. The field height is set to the close drawable's intrinsic height,
 * and an editor-action listener is attached.
 */
package com.galnotix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galnotix.R;

public class MyEditText extends EditText {

    @SuppressWarnings("unused")
    private static final int LIMIT = 100;

    public MyEditText(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Init default values for some custom properties
        String clearButton = "editing";


        if (Build.VERSION.SDK_INT < 14) {
        }

        // Implement SearchEditorActionListener for the edittext
        setOnEditorActionListener(new SearchEditorActionListener(this));

        Drawable drawableCross = getResources().getDrawable(R.drawable.close);
        int heightClear = drawableCross.getIntrinsicHeight();
        setHeight(heightClear);
        // setCompoundDrawables, unlike its intrinsic-bounds variant, draws a drawable only with
        // the bounds already set on it, so bounds are needed here.
        drawableCross.setBounds(0, 0, drawableCross.getIntrinsicWidth(), drawableCross.getIntrinsicHeight());

        if (clearButton.equals("never")) {
        } else if (clearButton.equals("always")) {
        } else if (clearButton.equals("editing")) {
        } else if (clearButton.equals("unlessEditing")) {
        }

        Drawable leftDrawable = getResources().getDrawable(R.drawable.search);
        // Integer division halves each side: a 48 by 48 close icon gives a 24 by 24 search icon,
        // and odd sizes round down.
        leftDrawable.setBounds(0, 0, drawableCross.getIntrinsicWidth()/2, drawableCross.getIntrinsicHeight()/2);

        // Only the search icon is shown, on the left
        this.setCompoundDrawables(leftDrawable, null, null, null);

        // Process when user clicks on the drawable
        this.setOnTouchListener(new ClearTextTouchListener(this, drawableCross, leftDrawable));

      
        this.addTextChangedListener(new ClearIconTextWatcher(this, drawableCross, leftDrawable));
    }

}
