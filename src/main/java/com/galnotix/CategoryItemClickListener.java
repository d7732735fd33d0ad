/*
 * Handles a tap on a blog category row. It logs an analytics event, puts the chosen category's id
 * and name into a result intent for BlogList, and finishes the category screen with RESULT_OK.
 */
package com.galnotix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.BlogCategoryInfo;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final BlogCategory category;

	CategoryItemClickListener(BlogCategory category) {
		this.category = category;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		BlogCategoryInfo categoryInfo = (BlogCategoryInfo) parent
				.getItemAtPosition(position);
		// A row without an item leaves the screen open and sets no result.
		if (parent != null && categoryInfo != null) {
			category.tracker.send((com.google.analytics.tracking.android.MapBuilder.createEvent(
					"Blog Category Filter", "Select Category",
					"Select " + categoryInfo.getName(), null).build()));
			Intent returnIntent = new Intent(category,
					BlogList.class);
			// The id is passed as a String extra, so the receiver must read it as a string.
			returnIntent.putExtra("categoryId",
					String.valueOf(categoryInfo.getId()));
			returnIntent.putExtra("categoryName", categoryInfo.getName());
			returnIntent
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// The intent goes back as the activity result; the flags are only carried along as
			// part of it.
			category.setResult(Activity.RESULT_OK,
					returnIntent);
			category.finish();
		}
	}
}
