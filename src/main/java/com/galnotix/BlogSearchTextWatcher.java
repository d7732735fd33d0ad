package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

/**
 * Watches the blog search box: each change (re)schedules the search on blogList.refreshTimer.
 */
class BlogSearchTextWatcher implements TextWatcher {

    static final long SEARCH_DELAY_MS = 600;
    final BlogList blogList;

    BlogSearchTextWatcher(BlogList blogList) {
        this.blogList = blogList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (blogList.refreshTimer != null) {
            blogList.refreshTimer.cancel();
        }
        blogList.refreshTimer = new Timer();
        blogList.refreshTimer.schedule(new BlogSearchTimerTask(this), SEARCH_DELAY_MS);
    }
}
