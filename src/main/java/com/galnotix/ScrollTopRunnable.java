/*
 * Scrolls the activity's scroll view to the top; ScrollTopOnLayoutListener posts it after the
 * first layout.
 */
package com.galnotix;

import android.view.View;

class ScrollTopRunnable implements Runnable {
    final ScrollTopOnLayoutListener parent;

    ScrollTopRunnable(ScrollTopOnLayoutListener listener) {
        parent = listener;
    }

    public void run() {
        parent.activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
