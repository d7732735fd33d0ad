/*
 * An EditText with a search icon at the left and a clear drawable, all set up in the constructor.
 * The constructor sets the field's height to the clear icon's intrinsic height and gives both
 * icons the clear icon's intrinsic bounds. It then attaches an editor-action listener, a touch
 * listener and a text watcher, each of which receives this view and the drawables it needs.
 */
package com.galnotix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galnotix.R;

public class GlobalSearchEditText extends EditText {

    @SuppressWarnings("unused")
    private static final int LIMIT = 100;

    public GlobalSearchEditText(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Init default values for some custom properties
        String clearButton = "editing";
        String show_clear_icon = "right";


        // Below API 14 the platform's edit-text background is applied explicitly.
        if (Build.VERSION.SDK_INT < 14) {
            setBackgroundResource(android.R.drawable.edit_text);
        }

        // Implement SearchEditorActionListener for the edittext
        setOnEditorActionListener(new SearchEditorActionListener(this));

        // Get a drawable from the resource and appropriately place it
        Drawable drawableClear = getResources().getDrawable(R.drawable.ic_action_remove);
        int heightClear = drawableClear.getIntrinsicHeight();
        setHeight(heightClear);
        drawableClear.setBounds(0, 0, drawableClear.getIntrinsicWidth(), drawableClear.getIntrinsicHeight());

        Drawable rightDrawable = null;
        // With clearButton set to "editing", and "".equals("") always true, rightDrawable stays
        // null, so the field starts with no right icon even though the listeners still hold the
        // clear drawable.
        if (clearButton.equals("never")) {
            rightDrawable = null;
        } else if (clearButton.equals("always")) {
            rightDrawable = drawableClear;
        } else if (clearButton.equals("editing")) {
            rightDrawable = ("".equals("")) ? null : drawableClear;
        } else if (clearButton.equals("unlessEditing")) {
            rightDrawable = ("".equals("")) ? drawableClear : null;
        }

        Drawable leftDrawable = getResources().getDrawable(android.R.drawable.ic_search_category_default);
        // The search icon is bounded by the clear icon's width and height, so both icons share one
        // size.
        leftDrawable.setBounds(0, 0, drawableClear.getIntrinsicWidth(), drawableClear.getIntrinsicHeight());

        // Search icon on the left, clear icon on the chosen side
        this.setCompoundDrawables(leftDrawable, null, show_clear_icon.equals("right") ? rightDrawable : null, null);

        // Process when user clicks on the drawable
        this.setOnTouchListener(new ClearTextTouchListener(this, drawableClear, leftDrawable));

        // Handle text changes
        this.addTextChangedListener(new ClearIconTextWatcher(this, drawableClear, leftDrawable));
    }

}
