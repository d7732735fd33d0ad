/*
 * On click, hides the keyboard, raises AskFriend's static backPressed flag, then opens the
 * location screen.
 */
package com.galnotix;

import android.view.View;

class AskFriendClickListener implements View.OnClickListener {
	final AskFriend askFriend;

	AskFriendClickListener(AskFriend askFriend) {
		this.askFriend = askFriend;
	}

	@Override
	public void onClick(View v) {
		askFriend.hideKeyboard();
		AskFriend.backPressed = true;
		askFriend.openLocationScreen();
	}
}
