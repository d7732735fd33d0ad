/*
 * Lights one of four page indicator dots on the owning details screen as its ViewPager scrolls:
 * the matching dot gets the on drawable and the other three get off. Only scroll callbacks drive
 * the dots, while state changes and page selection are ignored.
 */
package com.galnotix;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class DotIndicatorPageListener implements ViewPager.OnPageChangeListener {
        final HealthyDealDetailsActivity owner;

        DotIndicatorPageListener(HealthyDealDetailsActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // The position is zero-based, so position + 1 is the one-based page number. Position 0
            // lights dot1 and position 2 lights dot3, and every position from 3 upward lights
            // dot4. ViewPager calls this repeatedly during a scroll with the index of the leftmost
            // page currently shown, so the lit dot tracks that page.
            if (position + 1 == 1) {
                ((ImageView) owner.findViewById(R.id.dot1)).setBackgroundResource(R.drawable.dot_on);
                ((ImageView) owner.findViewById(R.id.dot2)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot3)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot4)).setBackgroundResource(R.drawable.dot_off);

            } else if (position + 1 == 2) {
                ((ImageView) owner.findViewById(R.id.dot1)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot2)).setBackgroundResource(R.drawable.dot_on);
                ((ImageView) owner.findViewById(R.id.dot3)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot4)).setBackgroundResource(R.drawable.dot_off);
            } else if (position + 1 == 3) {
                ((ImageView) owner.findViewById(R.id.dot1)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot2)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot3)).setBackgroundResource(R.drawable.dot_on);
                ((ImageView) owner.findViewById(R.id.dot4)).setBackgroundResource(R.drawable.dot_off);
            } else if (position + 1 >= 4) {
                ((ImageView) owner.findViewById(R.id.dot1)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot2)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot3)).setBackgroundResource(R.drawable.dot_off);
                ((ImageView) owner.findViewById(R.id.dot4)).setBackgroundResource(R.drawable.dot_on);
            }
        }

        /**
         * Selection does nothing here, so a page change only shows in the dots through
         * onPageScrolled.
         */
        @Override
        public void onPageSelected(int position) {
        }
}
