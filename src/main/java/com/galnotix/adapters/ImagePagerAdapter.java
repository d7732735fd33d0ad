/*
 * Builds one ViewPager page per image URL of a MultipleImageDialog. Each page is a white
 * RelativeLayout that stacks a centred spinner under a column holding a hidden "n of count" label
 * and the image. instantiateItem creates these views, starts an asynchronous load through the
 * ImageLoader singleton and passes the page's spinner and label to a MultipleImageLoadListener.
 * destroyItem removes the page again. The page count is fixed when the adapter is built, so the
 * dialog's URL array must be complete before construction.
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

class ImagePagerAdapter extends PagerAdapter {

    /**
     * Supplies the URL array, read by page position, and the context used to create every page
     * view.
     */
    final MultipleImageDialog owner;
    int count;
    private Typeface typeface;
    Context context;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    ImagePagerAdapter(MultipleImageDialog multipleImageDialog,
            Context context, String[] imageUrls) {
        super();
        owner = multipleImageDialog;
        this.context = context;
        // The count comes from the dialog's array, not from the imageUrls argument. An empty array
        // gives a pager with no pages.
        count = multipleImageDialog.imageUrls.length;
        imageLoader = ImageLoader.getInstance();
        // Initialises the ImageLoader singleton with the library's default configuration before
        // any displayImage call on it.
        imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/RobotoRegular.ttf");
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the RelativeLayout returned by instantiateItem, so an identity
        // comparison matches a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final TextView countText = new TextView(owner.context);
        countText.setTextColor(Color.BLACK);
        countText.setTextSize(14.0f);
        countText.setPadding(5, 7, 0, 0);
        countText.setTypeface(typeface);
        // Position is zero-based, so the first of three pages reads "1 of 3".
        countText.setText(String.valueOf(position + 1) + " of " + count);
        countText.setVisibility(View.GONE);
        final ImageView imageView = new ImageView(owner.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(0, 10, 0, 0);
        ProgressBar progressBar = new ProgressBar(owner.context);
        progressBar.setIndeterminate(true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(layoutParams);
        LinearLayout progressLayout = new LinearLayout(owner.context);
        progressLayout.setOrientation(LinearLayout.VERTICAL);
        progressLayout.setGravity(Gravity.CENTER);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressLayout.setLayoutParams(layoutParams);
        progressLayout.addView(progressBar);
        // Starts the load before the image view is placed into a layout. The listener receives
        // this page's own spinner and label.
        loadImage(owner.imageUrls[position], imageView, displayOptions, countText, progressBar);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        LinearLayout contentLayout = new LinearLayout(owner.context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.addView(countText);
        contentLayout.addView(imageView);
        RelativeLayout pageLayout = new RelativeLayout(owner.context);
        pageLayout.setGravity(Gravity.CENTER);
        // The page layout gets a fixed height of 300 pixels and the full width of its parent.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
        pageLayout.setBackgroundColor(Color.WHITE);
        pageLayout.setLayoutParams(layoutParams);
        pageLayout.addView(progressLayout);
        pageLayout.addView(contentLayout);
        // The page is added to the container here, because ViewPager leaves that to
        // instantiateItem.
        container.addView(pageLayout);
        return pageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page returned by instantiateItem, which is why it is cast to
        // RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
    

    private void loadImage(String url, ImageView imageView,
            DisplayImageOptions options,
            TextView textView, ProgressBar progressBar) {
        // displayImage returns at once, and the listener callbacks run later as the load
        // progresses.
        imageLoader.displayImage(url, imageView,
                options, new MultipleImageLoadListener(this,
                        progressBar, textView));
    }

}
