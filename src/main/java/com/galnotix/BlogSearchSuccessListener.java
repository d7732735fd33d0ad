package com.galnotix;

import android.view.View;
import android.widget.ProgressBar;

import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

class BlogSearchSuccessListener implements com.android.volley.Response.Listener<String> {
    final BlogList blogList;

    BlogSearchSuccessListener(BlogList blogList) {
        this.blogList = blogList;
    }

    public void onResponse(String response) {
        // Only when the request counter is exactly 1 are the request id and the last request time
        // stamped.
        if (AppConstants.REQUEST_COUNTER == 1) {
            this.blogList.requestEndTime = AppUtils.getStartTime();
            AppUtils.requestEndMillis = System.currentTimeMillis();
        }
        ((ProgressBar) this.blogList.findViewById(R.id.globalprogressBar)).setVisibility(View.GONE);
        // Runs after the global progress bar is hidden, so the bar is gone even if parsing fails.
        this.blogList.parseBlogs(response, true);
    }
}
