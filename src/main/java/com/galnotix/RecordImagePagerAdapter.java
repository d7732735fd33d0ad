/*
 * Builds the image pages for RecordImageDialog entirely in code. The page count and URLs come from
 * the dialog's imageUrls. For each position, instantiateItem constructs a white, fixed-height
 * RelativeLayout holding a centered spinner beneath a column made of the counter and the image. It
 * then starts an asynchronous load whose RecordImageLoadListener toggles the spinner and counter.
 * The returned layout doubles as the page key, which isViewFromObject compares by identity and
 * destroyItem removes from the container.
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

/**
 * Pager adapter that builds each page in code: a page counter, the image, and a spinner shown
 * while the image loads.
 */
class RecordImagePagerAdapter extends PagerAdapter {

    Context context;
    /**
     * Set once in the constructor; getCount returns it unchanged.
     */
    int pageCount;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    private Typeface typeface;
    final RecordImageDialog dialog;
    RecordImagePagerAdapter(RecordImageDialog dialog, Context context, String[] imageUrls) {
        this.dialog = dialog;
        // The count comes from the dialog's imageUrls array, the same array instantiateItem
        // indexes, so positions 0 to pageCount-1 stay in range.
        pageCount = dialog.imageUrls.length;
        this.context = context;
        // ImageLoader is a process-wide singleton, so this reference is shared with every other
        // user of the library.
        imageLoader = ImageLoader.getInstance();

        imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));

        // Caches each image in memory and on disk and applies EXIF orientation, so reopening the
        // dialog can show an image already fetched without downloading it again.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

        // Loaded from assets once per adapter and shared by every page counter; if the font file
        // is missing, createFromAsset throws.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoRegular.ttf");
    }

    @Override
    public int getCount() {
        // ViewPager asks for positions 0 to pageCount-1; with no images it shows no pages at all.
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key object.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        TextView counterView = new TextView(dialog.context);
        counterView.setTextColor(Color.BLACK);
        counterView.setTextSize(14.0F);
        counterView.setPadding(5, 7, 0, 0);
        counterView.setTypeface(typeface);

        // The counter is one-based, so position 0 of 3 pages reads "1 of 3".
        String text = String.valueOf(position + 1) + " of " + pageCount;
        counterView.setText(text);
        // Stays hidden until the loading listener reports a loaded image.
        counterView.setVisibility(View.GONE);

        ImageView imageView = new ImageView(dialog.context);
        // FIT_XY stretches the image to fill the view on both axes, so its aspect ratio is not
        // kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setPadding(0, 10, 0, 0);

        // Indeterminate because the loading listener reports only start, failure and completion,
        // never progress.
        ProgressBar spinner = new ProgressBar(dialog.context);
        spinner.setIndeterminate(true);

        ViewGroup.LayoutParams spinnerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spinner.setLayoutParams(spinnerLayoutParams);

        // A full-size centered wrapper keeps the spinner in the middle of the page, behind the
        // image column added later.
        LinearLayout spinnerWrapper = new LinearLayout(dialog.context);
        spinnerWrapper.setOrientation(LinearLayout.VERTICAL);
        spinnerWrapper.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams wrapperLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        spinnerWrapper.setLayoutParams(wrapperLayoutParams);
        spinnerWrapper.addView(spinner);

        // The listener gets the spinner and counter so it can switch their visibility as the load
        // progresses.
        loadImage(dialog.imageUrls[position], imageView, displayOptions, counterView, spinner);

        ViewGroup.LayoutParams nameLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // In the vertical column below the counter, MATCH_PARENT gives the image whatever height
        // the 300-pixel page leaves.
        imageView.setLayoutParams(nameLayoutParams);


        LinearLayout linearLayout = new LinearLayout(dialog.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Centers the counter and image within the page.
        linearLayout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.addView(counterView);
        linearLayout.addView(imageView);


        RelativeLayout relativeLayout = new RelativeLayout(dialog.context);
        relativeLayout.setGravity(Gravity.CENTER);
        // The page height is fixed at 300 pixels, while the width follows the container.
        ViewGroup.LayoutParams viewGroupLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.setLayoutParams(viewGroupLayoutParams);
        // The spinner is added first, so the image layout added next is drawn above it.
        relativeLayout.addView(spinnerWrapper);
        relativeLayout.addView(linearLayout);
        // The page must be added to the container before it is returned, as PagerAdapter requires.
        container.addView(relativeLayout);
        return relativeLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is always the RelativeLayout returned by instantiateItem, so the cast holds.
        container.removeView((RelativeLayout) object);
    }


    /**
     * A new listener per call binds the callbacks to this page's spinner and counter, so loads on
     * different pages stay separate.
     */
    private void loadImage(String imageUrl, ImageView imageView, DisplayImageOptions options, final TextView textView, final ProgressBar spinner) {
        // displayImage returns at once; the image and the listener callbacks arrive later.
        imageLoader.displayImage(imageUrl, imageView, options, new RecordImageLoadListener(this, spinner, textView));
    }

}
