package com.galnotix;

import java.util.TimerTask;

/**
 * This task only ever sets isFirstLoad to true, so every tick after the first sends message 0 to
 * the handler.
 */
class BlogSearchTimerTask extends TimerTask {
    final BlogSearchTextWatcher watcher;

    BlogSearchTimerTask(BlogSearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    public void run() {
        // The first tick only sets the flag; later ticks notify the handler
        if (this.watcher.blogList.isFirstLoad) {
            this.watcher.blogList.isFirstLoad = true;
            this.watcher.blogList.handler.sendEmptyMessage( 0);
            return;
        }
        this.watcher.blogList.isFirstLoad = true;
    }
}
