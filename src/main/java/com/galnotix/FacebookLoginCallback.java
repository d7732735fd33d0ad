/*
 * Connects the Facebook login flow to the activity: a successful login result goes to the
 * activity's handler.
 */
package com.galnotix;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final RegisterActivity activity;

    FacebookLoginCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        handleLoginResult(loginResult);
    }

    public void handleLoginResult(LoginResult loginResult) {
        this.activity.handleFacebookLogin(loginResult);
    }

    /**
     * Cancel and error give no feedback to the user and change no state.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException facebookException) {
    }
}
