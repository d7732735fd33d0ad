/*
 * PagerAdapter that builds each page in code: a white RelativeLayout 300 pixels high that layers a
 * centered spinner beneath a column holding an "n of m" label and a fit-centered image. Page URLs
 * and the page count come from the owning MultiImageDialog's imageUrls, and the count is fixed at
 * construction. Each image is fetched with Universal Image Loader, and a PagerImageLoadListener
 * for that page swaps the spinner for the label when loading ends.
 */
package com.galnotix.adapters;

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

class MultiImagePagerAdapter extends PagerAdapter {

    final MultiImageDialog owner;
    Context context;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    int pageCount;
    private Typeface typeface;

    MultiImagePagerAdapter(MultiImageDialog dialog, Context context, String[] imageUrls) {
        owner = dialog;
        // Read once here, so getCount keeps returning the URL count the dialog had when the
        // adapter was built.
        pageCount = owner.imageUrls.length;
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        // Initializes the process-wide loader with the default configuration; Universal Image
        // Loader ignores a repeat init and logs a warning, so the first configuration stays in
        // effect.
        imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        // The font must exist at this asset path; every page label uses it.
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/RobotoRegular.ttf");

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by the root layout itself, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        TextView tvCountImages = new TextView(owner.context);
        tvCountImages.setTextColor(Color.BLACK);
        tvCountImages.setTextSize(14);
        tvCountImages.setPadding(5, 7, 0, 0);
        tvCountImages.setTypeface(typeface);
        // The label counts from 1, so position 0 of 3 pages reads "1 of 3". It starts hidden and
        // is shown only after its image loads.
        tvCountImages.setText("" + (position + 1) + " of " + pageCount);
        tvCountImages.setVisibility(View.GONE);

        ImageView image = new ImageView(owner.context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setPadding(0, 10, 0, 0);
        // Initialize ProgressBar
        ProgressBar progressBar = new ProgressBar(owner.context);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout proLayout = new LinearLayout(owner.context);
        proLayout.setOrientation(LinearLayout.VERTICAL);
        // The spinner sits in its own full-size vertical layout so that gravity centers it in the
        // page.
        proLayout.setGravity(Gravity.CENTER);

        proLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        proLayout.addView(progressBar);

        // This page's own spinner and label go to its listener, so loads on different pages don't
        // affect each other.
        loadPageImage(owner.imageUrls[position], image, displayOptions,
                tvCountImages, progressBar);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        image.setLayoutParams(params);

        LinearLayout tempLayout = new LinearLayout(owner.context);
        tempLayout.setOrientation(LinearLayout.VERTICAL);
        tempLayout.setGravity(Gravity.CENTER);

        tempLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        tempLayout.addView(tvCountImages);
        tempLayout.addView(image);


        RelativeLayout layout = new RelativeLayout(owner.context);
        layout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, 300);
        layout.setBackgroundColor(Color.WHITE);
        layout.setLayoutParams(layoutParams);
        layout.addView(proLayout);
        // Added after the spinner layer, so the label and image are drawn above it.
        layout.addView(tempLayout);
        // The view added to the container must be the object returned, so that isViewFromObject
        // and destroyItem can match it.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns only RelativeLayouts.
        container.removeView((RelativeLayout) object);
    }

    private void loadPageImage(String photoUrl, ImageView img,
                               DisplayImageOptions displayOptions, TextView label,
                               ProgressBar progressBar) {
        imageLoader.displayImage(photoUrl, img, displayOptions,
                new PagerImageLoadListener(this, progressBar, label));
    }
}
