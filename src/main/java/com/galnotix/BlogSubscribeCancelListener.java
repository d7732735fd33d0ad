/*
 * Cancel button of the blog subscription prompt: logs a "Cancel button" analytics event and
 * dismisses the prompt without submitting anything.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;

class BlogSubscribeCancelListener implements View.OnClickListener {
   final BlogDetails details;
   final Dialog dialog;

   BlogSubscribeCancelListener(BlogDetails details, Dialog dialog) {
      this.details = details;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.details.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Blog Subscription Prompt", "Cancel button", null).build());
      this.dialog.dismiss();
   }
}
