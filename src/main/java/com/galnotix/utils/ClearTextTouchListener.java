/*
 * Clears an EditText when a touch ends over its right compound drawable, then resets the drawables
 * to leftIcon with no right icon.
 */
package com.galnotix.utils;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class ClearTextTouchListener implements View.OnTouchListener {

	final EditText editText;
	final Drawable clearIcon;
	final Drawable leftIcon;

	ClearTextTouchListener(
			EditText editText,
			Drawable clearIcon, Drawable leftIcon) {
		this.editText = editText;
		this.clearIcon = clearIcon;
		this.leftIcon = leftIcon;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The string comparisons are constant, so this always picks index 2, the right slot of
		// getCompoundDrawables.
		final int xPos = "right".equals("left") ? 0 : 2;
		if (editText.getCompoundDrawables()[xPos] != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// This is a hit test on the right edge: with width 400, right padding 10 and icon
				// width 40, only x > 350 clears the text.
				if ("right"
						.equals("left")
						&& event.getX() < editText.getPaddingLeft()
								+ clearIcon.getIntrinsicWidth()
						|| "right".equals("right")
						&& event.getX() > editText.getWidth()
								- editText.getPaddingRight()
								- clearIcon.getIntrinsicWidth()) {
					Drawable rightIcon = null;
					// For the constant "editing", this chain always leaves rightIcon null.
					if ("editing".equals("never"))
						rightIcon = null;
					else if ("editing".equals("always"))
						rightIcon = clearIcon;
					else if ("editing".equals("editing"))
						rightIcon = null;
					else if ("editing".equals("unlessEditing"))
						rightIcon = clearIcon;
					editText.setText("");
					editText.setCompoundDrawables(
							leftIcon,
							null,
							"right".equals("right") ? rightIcon : null, null);
				}
			}
		}
		// Returning false lets the EditText still handle the touch itself.
		return false;
	}
}
