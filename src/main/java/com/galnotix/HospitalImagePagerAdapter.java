/*
 * Pager adapter that builds one page per image URL: a fixed-height white frame with a centered
 * spinner under the image, filled asynchronously by the Universal Image Loader singleton. Each
 * image gets a click listener carrying its position, plus a load listener that receives that
 * page's spinner. The frame view itself is the page key, so adding, matching and removing a page
 * all use that one object.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class HospitalImagePagerAdapter extends PagerAdapter {
        Context context;
        ImageLoader imageLoader;
        DisplayImageOptions displayOptions;
        ArrayList<String> pages = new ArrayList();

        private Typeface typeface;
        final HospitalDetailsActivity activity;

        HospitalImagePagerAdapter(HospitalDetailsActivity activity, Context context, ArrayList url) {
            this.activity = activity;
            this.context = context;
            // Keeps the caller's list reference rather than a copy, discarding the empty list from
            // the field initializer; a null argument would make getCount throw.
            pages = url;

            imageLoader = ImageLoader.getInstance();
            imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));

            // Images are cached in memory and on disk and are rotated according to their EXIF
            // orientation.
            displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoRegular.ttf");
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page layout itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

            ImageView imgView = new ImageView((context));
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgView.setPadding(0, 0, 0, 0);

            ProgressBar bar = new ProgressBar(context);
            bar.setIndeterminate(true);
            bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout progressLoader = new LinearLayout(context);
            progressLoader.setOrientation(LinearLayout.VERTICAL);
            progressLoader.setGravity(Gravity.CENTER);
            progressLoader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            progressLoader.addView(bar);

             /* loading image from the urls */

            String url = pages.get(position);
            loadImage(url, imgView, displayOptions, bar);
            imgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            LinearLayout imageLayout = new LinearLayout(context);
            imageLayout.setOrientation(LinearLayout.VERTICAL);
            imageLayout.setGravity(Gravity.CENTER);
            imageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageLayout.addView(imgView);

            RelativeLayout layout = new RelativeLayout((context));
            layout.setGravity(Gravity.CENTER);
            // Page height is fixed at 300 pixels while width matches the parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
            layout.setBackgroundColor(Color.WHITE);
            layout.setLayoutParams(params);
            // RelativeLayout draws children in the order they are added, so the spinner sits
            // underneath and the image layout is drawn over it.
            layout.addView(progressLoader);
            layout.addView(imageLayout);
            (view).addView(layout);

            // The click listener is built with this adapter and the page position, so each page's
            // listener knows its own index.
            imgView.setOnClickListener(new HospitalImageZoomClickListener(this, position));

            return layout;
        }

        /**
         * The cast matches the RelativeLayout returned by instantiateItem, and the page is removed
         * from the container when the pager drops it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            (container).removeView((RelativeLayout) object);
        }

        private void loadImage(String url, ImageView imgView, DisplayImageOptions displayOptions, ProgressBar bar) {
            // displayImage returns at once and loads in the background; the listener gets this
            // page's spinner so it can change its visibility as loading progresses.
            imageLoader.displayImage(url, imgView, displayOptions, new HospitalImagePageLoadListener(HospitalImagePagerAdapter.this, bar));
        }
}
