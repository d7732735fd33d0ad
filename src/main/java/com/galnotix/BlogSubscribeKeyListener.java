/*
 * Back-key handler for the subscription prompt dialog that logs its own "Cancel By Back Button"
 * event, so back-key cancels can be told apart from the Cancel button, then closes the dialog.
 */
package com.galnotix;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BlogSubscribeKeyListener implements DialogInterface.OnKeyListener {
   final BlogDetails details;

   BlogSubscribeKeyListener(BlogDetails details) {
      this.details = details;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Only the back key logs and dismisses; every other key passes through untouched.
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         this.details.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Blog Subscription Prompt", "Cancel By Back Button", null).build());
         dialog.dismiss();
      }

      // Only back is consumed; other keys, such as volume, keep their normal handling.
      return keyCode == KeyEvent.KEYCODE_BACK;
   }
}
