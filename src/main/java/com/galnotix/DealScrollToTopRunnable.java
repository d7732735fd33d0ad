package com.galnotix;

import android.widget.ScrollView;

class DealScrollToTopRunnable
        implements Runnable
{
    final HealthyDealDetailsActivity owner;
    final ScrollView scrollView;

    /**
     * Neither argument is checked here; a null scrollView fails only when run executes.
     */
    DealScrollToTopRunnable(HealthyDealDetailsActivity owner, ScrollView scrollView)
    {
        this.owner = owner;
        this.scrollView = scrollView;
    }

    @Override
    public void run()
    {
        // Jumps straight to the top-left corner with no animation, resetting both axes at once.
        this.scrollView.scrollTo(0, 0);
    }
}
