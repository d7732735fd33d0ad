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

/**
 * Pager adapter with one remote image per page. Each page shows a spinner until its image load
 * ends.
 */
class DealImagePagerAdapter extends PagerAdapter {

    /**
     * The constructor replaces this with the caller's list reference, so getCount follows that
     * list's current size.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();
    ImageLoader imageLoader;
    Context context;
    DisplayImageOptions displayOptions;
    private Typeface fontTypeface;
    final HealthyDealDetailsActivity activity;

    /**
     * The elements must be Strings, because instantiateItem passes each one as an image URL.
     */
    DealImagePagerAdapter(HealthyDealDetailsActivity activity, Context context, ArrayList imageUrls){
        this.activity = activity;
            this.context = context;
            this.imageUrls = imageUrls;

            imageLoader = ImageLoader.getInstance();
            // The loader is configured from this context before any page asks it for an image.
            imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));

            displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

        fontTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoRegular.ttf");
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object){
            // A page's key is the RelativeLayout that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(0, 0, 0, 0);

            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout linLayout = new LinearLayout(context);
            linLayout.setOrientation(LinearLayout.VERTICAL);
            linLayout.setGravity(Gravity.CENTER);
            linLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));

            linLayout.addView(progressBar);

            // The load starts before the image view gets its layout params. The listener hides the
            // spinner on success or failure.
            loadImage(imageUrls.get(position), imageView, displayOptions, progressBar);


            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));


            LinearLayout linLayout2 = new LinearLayout(context);
            linLayout2.setOrientation(LinearLayout.VERTICAL);
            linLayout2.setGravity(Gravity.CENTER);
            linLayout2.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,

                    LinearLayout.LayoutParams.FILL_PARENT));

            linLayout2.addView(imageView);



            // Following code is for main layout

            RelativeLayout myLayout = new RelativeLayout(context);
            myLayout.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 300);

            myLayout.setBackgroundColor(Color.WHITE);
            myLayout.setLayoutParams(layoutParams);



            // The add order matters: the image layer is added second, so it draws over the
            // spinner.
            myLayout.addView(linLayout);
            myLayout.addView(linLayout2);


            // The container owns this view until destroyItem removes it.
            view.addView(myLayout);

            return myLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object here is always the RelativeLayout built in instantiateItem.
            container.removeView((RelativeLayout) object);
        }



        private void loadImage(String url, ImageView image, DisplayImageOptions options, ProgressBar progressBar) {
            imageLoader.displayImage(url, image, options, new ImageLoadProgressListener(this, progressBar));
        }
    }
