/*
 * A Volley success listener that keeps the screen and a request id, dismisses the progress dialog
 * only when it exists and is showing, and always passes on the raw reply.
 */
package com.galnotix;

/**
 * Reply listener of the ask-a-friend request: closes the loading dialog and hands the reply to
 * the screen.
 */
class AskFriendResponseListener implements com.android.volley.Response.Listener<String> {
    final AskFriend friend;
    final String requestId;

    AskFriendResponseListener(AskFriend askFriend, String requestId) {
        this.friend = askFriend;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(String response) {
        if (friend.progressDialog != null && friend.progressDialog.isShowing()) {
            friend.progressDialog.dismiss();
        }
        // The reply is parsed even when the dialog was already closed.
        friend.parseResponse(response);
    }
}
