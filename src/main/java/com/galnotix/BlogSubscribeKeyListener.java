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
      // 4 is the back key
      if(keyCode == 4) {
         this.details.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Blog Subscription Prompt", "Cancel By Back Button", null).build());
         dialog.dismiss();
      }

      // Returns true for every key, so the dialog consumes all key events, not only back.
      return true;
   }
}
