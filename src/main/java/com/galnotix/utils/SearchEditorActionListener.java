/*
 * Consumes the search IME action and Enter key presses from the search field without doing
 * anything else with them.
 */
package com.galnotix.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final EditText searchField;

	SearchEditorActionListener(EditText searchField) {
		this.searchField = searchField;
	}

	@Override
	public synchronized boolean onEditorAction(TextView view,
			int actionId, KeyEvent event) {
		// A null event means the IME sent the action without a key event, and that case is
		// consumed for any actionId.
		if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null
					|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
				return true;
		}

		// Key-up events and other actions fall through here unconsumed.
		return false;
	}
}
