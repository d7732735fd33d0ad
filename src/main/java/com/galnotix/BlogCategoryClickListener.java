/*
 * Opens the blog list for a category tapped in the BlogDetails category list, logs the choice to
 * analytics, and passes the category's id and name as intent extras.
 */
package com.galnotix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.BlogCategoryInfo;

class BlogCategoryClickListener implements AdapterView.OnItemClickListener {
   final BlogDetails details;

   BlogCategoryClickListener(BlogDetails details) {
      this.details = details;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      BlogCategoryInfo category = (BlogCategoryInfo)parent.getItemAtPosition(position);
      if(parent != null && category != null) {
         this.details.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Select Category", "Select " + category.getName(), null).build());
         Intent intent = new Intent(this.details, BlogList.class);
         // Reuses a BlogList already in the task, clearing the activities above it, rather than
         // stacking another copy.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.putExtra("categoryId", String.valueOf(category.getId()));
         intent.putExtra("categoryName", category.getName());
         this.details.startActivity(intent);
      }

   }
}
