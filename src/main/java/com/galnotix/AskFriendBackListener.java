/*
 * Handles the Ask Friend back button: hides the soft keyboard, sends a "Back" analytics event,
 * then finishes the AskFriend activity.
 */
package com.galnotix;

import android.view.View;

class AskFriendBackListener implements View.OnClickListener {
   final AskFriend askFriend;

   AskFriendBackListener(AskFriend friend) {
      this.askFriend = friend;
   }

   @Override
   public void onClick(View view) {
      this.askFriend.hideKeyboard();
      this.askFriend.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Ask Friend", "Back", "Back", null).build());
      this.askFriend.finish();
   }
}
