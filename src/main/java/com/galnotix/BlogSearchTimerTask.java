package com.galnotix;

import java.util.TimerTask;

/**
 * This task only ever sets isFirstLoad to true, so every tick after the first sends message 0 to
 * the handler.
 */
class BlogSearchTimerTask extends TimerTask {
    final BlogSearchTextWatcher scheduler;

    BlogSearchTimerTask(BlogSearchTextWatcher blogListRefreshScheduler) {
        this.scheduler = blogListRefreshScheduler;
    }

    public void run() {
        // The first tick only sets the flag; later ticks notify the handler
        if (this.scheduler.blogList.isFirstLoad) {
            this.scheduler.blogList.isFirstLoad = true;
            this.scheduler.blogList.handler.sendEmptyMessage( 0);
            return;
        }
        this.scheduler.blogList.isFirstLoad = true;
    }
}
