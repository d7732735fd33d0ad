/*
 * A countdown that ignores its ticks and calls openBlogList on the splash activity once the full
 * duration given to the constructor has passed.
 */
package com.galnotix;

import android.os.CountDownTimer;

/**
 * The splash countdown; when it ends the splash opens the blog list.
 */
class SplashCountDownTimer extends CountDownTimer {

    final SplashActivity activity;

    SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.openBlogList();
    }
}
