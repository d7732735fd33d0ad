/*
 * Builds every page in code as a RelativeLayout with a centred spinner layer under a vertical
 * layer holding the label and the image. The image comes through Universal Image Loader with
 * memory and disk caching and EXIF orientation. Each page's ImageLoadListener is given that page's
 * spinner and label, so a finished load changes only its own page. Pages go into the pager's
 * container when created, come out when destroyed, and are keyed by their root view.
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
 * Pager adapter that builds one page for each entry of the dialog's imageUrls. Each page has a
 * page label, an image and a spinner.
 */
class BlogImagePagerAdapter extends PagerAdapter{
    /**
     * The dialog supplies both the url list and the context used for every page view.
     */
    final BlogImageDialog dialog;
    Context context;
    int count;
    /**
     * Built once and shared by every page load.
     */
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
	private Typeface typeface;
	BlogImagePagerAdapter(BlogImageDialog dialog, Context context, ArrayList<String> imageUrls) {
		this.dialog = dialog;
		// The page count is read once here from dialog.imageUrls. Entries added later do not
		// change getCount.
		this.count = dialog.imageUrls.size();
		this.context = context;
		this.imageLoader = ImageLoader.getInstance();
		// Every adapter calls init on the shared singleton; Universal Image Loader keeps the first
		// configuration and only warns on later calls.
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
		// The typeface loads from assets/fonts/RobotoRegular.ttf. If that file is missing,
		// construction fails.
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoRegular.ttf");
    }

	@Override
	public int getCount() {
		return this.count;
	}


	@Override
	public boolean isViewFromObject(View v, Object o) {
		// Pages are matched by the view itself, because instantiateItem returns the RelativeLayout
		// it adds.
		return v == o;
	}

	@Override
    public Object instantiateItem(ViewGroup container, int position) {
    	// Page views use dialog.context, not the context field set in the constructor.
    	TextView pageLabel = new TextView(dialog.context);
        pageLabel.setTextColor(Color.WHITE);
        pageLabel.setTextSize(16);
        // Padding values here are pixels, not dp.
        pageLabel.setPadding(5, 7, 0, 0);
        pageLabel.setTypeface(typeface);
        // The label is one-based: position 0 with count 3 reads "1 of 3". It starts hidden, and
        // ImageLoadListener changes its visibility.
        pageLabel.setText(String.valueOf(position+1)+" of "+count);
        pageLabel.setVisibility(View.INVISIBLE);
        ImageView image = new ImageView(dialog.context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setPadding(0, 10, 0, 0);
        // The spinner stays indeterminate until ImageLoadListener hides it.
        ProgressBar pb = new ProgressBar(dialog.context);
        pb.setIndeterminate(true);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pb.setLayoutParams(imgParams);
        LinearLayout pbLayout = new LinearLayout(dialog.context);
        pbLayout.setOrientation(LinearLayout.VERTICAL);
        pbLayout.setGravity(Gravity.CENTER);
        pbLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        pbLayout.addView(pb);
        // The position runs from 0 to count - 1 and indexes dialog.imageUrls directly. The load
        // starts before the views are attached, so a memory-cached image can be set at once.
        loadImage(dialog.imageUrls.get(position), image, displayOptions, pageLabel, pb);
        // The image fills its layer, and FIT_CENTER scales the whole bitmap inside it while
        // keeping its aspect ratio.
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout lay = new LinearLayout(dialog.context);
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setGravity(Gravity.CENTER);
        lay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lay.addView(pageLabel);
        lay.addView(image);
        // The spinner layer is added before the image layer, so it is drawn beneath it.
        // ImageLoadListener hides it when loading ends.
        RelativeLayout rl = new RelativeLayout(dialog.context);
        rl.setGravity(Gravity.CENTER);
        rl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rl.addView(pbLayout);
        rl.addView(lay);
        
        // The adapter adds the page itself and returns that same view as the key that
        // isViewFromObject compares.
        container.addView(rl);
      return rl;
    }

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) 
    {
    	// The cast matches the RelativeLayout that instantiateItem returns.
    	container.removeView((RelativeLayout) object);
    }

    /**
     * The displayOptions parameter shadows the field of the same name; the caller passes the
     * field.
     */
    private void loadImage(String url, ImageView imageView,
			DisplayImageOptions displayOptions, TextView title, ProgressBar pb) {
		// One listener is made per page and holds that page's spinner and label.
		imageLoader.displayImage(url, imageView,
				displayOptions, new ImageLoadListener(this,pb, title));

	}
}
