package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

/**
 * Error call back listener for the AskFriend request
 */
class AskFriendErrorListener implements com.android.volley.Response.ErrorListener {
    final AskFriend friend;

    /**
     * Initializing the AskFriendErrorListener object
     *
     * @param askFriend the screen that sent the request
     */
    AskFriendErrorListener(AskFriend askFriend) {
        friend = askFriend;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        // Dismiss errors are swallowed so the error layout below is still shown.
        try {
            if (friend.progressDialog != null && friend.progressDialog.isShowing()) {
                friend.progressDialog.dismiss();
            }
        } catch (Exception exc) {

        }
        //hide the feedback layout
        LinearLayout layoutFeedback = (LinearLayout) friend.findViewById(R.id.layoutFeedback);
        // The feedback layout is replaced by the no-network layout, which shows the city-cancel
        // messages.
        layoutFeedback.setVisibility(View.GONE);

        //show the no-network layout
        LinearLayout layoutNoNetWork = (LinearLayout) friend.findViewById(R.id.layoutNoNetWork);
        layoutNoNetWork.setVisibility(View.VISIBLE);

        //no network available
        TextView txtNoNetwork = (TextView) friend.findViewById(R.id.txtNoNetwork);
        txtNoNetwork.setText(friend.getString(R.string.errorMesg_CityCancel));

        //error description
        TextView txtNoNetworkDesc = (TextView) friend.findViewById(R.id.txtNoNetworkDesc);
        txtNoNetworkDesc.setText(friend.getString(R.string.errorMesg_CityCancelPlease));

        //log the error event to flurry

        FlurryAgent.onError("generate AskFriend Request error" + AppPreferences.getString("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
