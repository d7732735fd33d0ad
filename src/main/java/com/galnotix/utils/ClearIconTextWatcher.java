/*
 * Watches an EditText so that its text stays at most 100 characters long and the clear icon shows
 * on the right only while there is text; the given left icon stays in place.
 */
package com.galnotix.utils;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class ClearIconTextWatcher implements TextWatcher {

	final EditText editText;
	final Drawable clearIcon;
	final Drawable leftIcon;

	ClearIconTextWatcher(EditText editText,
			Drawable clearIcon, Drawable leftIcon) {
		this.editText = editText;
		this.clearIcon = clearIcon;
		this.leftIcon = leftIcon;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable e) {
		// Caps the text at 100 characters with the cursor at the end. setText re-enters this
		// watcher, which then sees exactly 100 and stops.
		if (e != null && e.length() > 100) {
			editText.setText(e.subSequence(0, 100));
			editText.setSelection(100);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Starts as no icon, so any mode not matched below shows none.
		Drawable rightIcon = null;
		// The mode is fixed at "editing", so the clear icon shows only while the field is
		// non-empty.
		if ("editing".equals("never"))
			rightIcon = null;
		else if ("editing".equals("always"))
			rightIcon = clearIcon;
		else if ("editing".equals("editing"))
			rightIcon = editText.getText().toString().equals("") ? null
					: clearIcon;
		else if ("editing".equals("unlessEditing"))
			rightIcon = editText.getText().toString().equals("") ? clearIcon
					: null;
		// setCompoundDrawables uses the drawables' existing bounds, so both icons must have bounds
		// set before this runs; the top and bottom slots are always cleared.
		editText.setCompoundDrawables(leftIcon, null, "right".equals("right") ? rightIcon : null,
				null);
	}

}
