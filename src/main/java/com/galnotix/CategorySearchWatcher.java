/*
 * Watches the category search box. After each edit it stores the lowercased text on the category
 * screen and filters the loaded categories with it.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

class CategorySearchWatcher implements TextWatcher {

	final BlogCategory category;
	final EditText editText;

	CategorySearchWatcher(BlogCategory category, EditText editText) {
		this.category = category;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		category.searchText = editText.getText().toString()
				.toLowerCase(Locale.getDefault());
		// The event fires whenever the trimmed text is exactly three characters, e.g. after typing
		// "abc", and again after deleting from "abcd" back to "abc".
		if (category.searchText != null
				&& category.searchText.trim().length() == 3) {
			category.tracker.send((com.google.analytics.tracking.android.MapBuilder.createEvent(
					"Blog Category Filter", "Blog Category Search",
					"Blog Category Search", null).build()));
		}
		// Filtering is skipped until the categories have been loaded.
		if (category.categories != null) {
			category.filterCategories(category.categories);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
