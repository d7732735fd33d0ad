/*
 * Builds the pages for HospitalImageDialog's pager entirely in code. The constructor fixes the
 * page count from the host's imageList and sets up the shared image loader and a font.
 * instantiateItem creates one page per position, starts loading its image into a new ImageView
 * through PageLoadingListener and adds the page to the container, and destroyItem removes it
 * again. Pages are not reused: returning to a destroyed position builds it anew.
 */
package com.galnotix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Pager over the host dialog's image list. Each page stacks a spinner, an "n of total" counter and
 * the image, and shows the counter only once that page's image has loaded.
 */
class HospitalImageDialogPagerAdapter extends PagerAdapter {
        Context context;
        /**
         * The library-wide ImageLoader instance, initialised here with the default configuration
         * for this context.
         */
        ImageLoader imageLoader;
        /**
         * Caches in memory and on disk, and rotates by the image's EXIF orientation.
         */
        DisplayImageOptions displayOptions;
        int pageCount;

        /**
         * Loaded once from assets and shared by every page's counter.
         */
        private Typeface typeface;
        /**
         * Source of the image list and of the context used for every view built here.
         */
        final HospitalImageDialog host;

        HospitalImageDialogPagerAdapter(HospitalImageDialog host, Context context, ArrayList url) {
            this.host = host;
            this.context = context;
            // The page count is read once, here. Later changes to host.imageList do not change
            // getCount() until a new adapter is built.
            this.pageCount = host.imageList.size();

            imageLoader = ImageLoader.getInstance();
            imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));

            displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();


            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoRegular.ttf");
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

             /* for counter */
            TextView counter = new TextView(host.context);
            counter.setTextColor(Color.WHITE);
            counter.setTextSize(16);
            counter.setPadding(5, 7, 0, 0);
            counter.setTypeface(typeface);
            // Shows the 1-based position, so position 0 of 5 pages reads "1 of 5".
            counter.setText(String.valueOf(position + 1) + " of " + pageCount);
            // Starts hidden. PageLoadingListener shows it only after a successful load, so a
            // failed page never shows a counter.
            counter.setVisibility(View.GONE);

            /* for image to be displayed */
            ImageView imgView = new ImageView(host.context);
            // FIT_CENTER scales the whole image into the page and keeps its aspect ratio.
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgView.setPadding(0, 10, 0, 0);

            ProgressBar bar = new ProgressBar(host.context);
            bar.setIndeterminate(true);
            bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout progressLoader = new LinearLayout(host.context);
            progressLoader.setOrientation(LinearLayout.VERTICAL);
            progressLoader.setGravity(Gravity.CENTER);
            progressLoader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // The spinner is centred in a full-size layer of its own.
            progressLoader.addView(bar);

             /* loading the page image */
            String url = host.imageList.get(position);
            // The listener gets this page's own spinner and counter, so callbacks for one page
            // never touch another page's views.
            loadPageImage(url, imgView, displayOptions, counter, bar);
            imgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            LinearLayout imageLayout = new LinearLayout(host.context);
            imageLayout.setOrientation(LinearLayout.VERTICAL);
            imageLayout.setGravity(Gravity.CENTER);
            imageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // The counter sits above the image in a vertical column; while it is GONE it takes no
            // space.
            imageLayout.addView(counter);
            imageLayout.addView(imgView);

            RelativeLayout layout = new RelativeLayout(host.context);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Added first so it sits underneath. In a RelativeLayout the later child, the image
            // layout, draws on top.
            layout.addView(progressLoader);
            layout.addView(imageLayout);

            // Added to the ViewPager passed in; destroyItem removes this same view.
            view.addView(layout);
            // The returned object must be the view added to the container: isViewFromObject
            // compares by identity, and destroyItem casts it back to RelativeLayout.
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }

        private void loadPageImage(String url, ImageView imgView, DisplayImageOptions displayOptions, TextView counter, ProgressBar bar) {
            imageLoader.displayImage(url, imgView, displayOptions, new PageLoadingListener(HospitalImageDialogPagerAdapter.this, bar, counter));
        }
}
