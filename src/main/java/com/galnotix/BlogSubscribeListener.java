/*
 * Subscribe button of the prompt: submits the frequency chosen through the Daily, Weekly or
 * Monthly listeners for BlogDetails.categoryId, or shows a hint when none has been chosen yet.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class BlogSubscribeListener implements View.OnClickListener {
   final BlogDetails details;
   final TextView progressView;
   final Dialog subscriptionDialog;

   BlogSubscribeListener(BlogDetails details, TextView view, Dialog dialog) {
      this.details = details;
      this.progressView = view;
      this.subscriptionDialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Hidden first so the hint stays visible only when this click finds no frequency.
      this.progressView.setVisibility(View.GONE);
      if(!this.details.subscriptionFrequency.equalsIgnoreCase("")) {
         // For example, a "Weekly" choice is logged with the label "Blog Subscription - Weekly".
         this.details.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Blog Subscription", "Blog Subscription - " + this.details.subscriptionFrequency, null).build());
         this.details.submitSubscription(this.details.categoryId, this.details.subscriptionFrequency, this.subscriptionDialog);
      } else {
         // No frequency chosen yet
         this.progressView.setVisibility(View.VISIBLE);
      }

   }
}
