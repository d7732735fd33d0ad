/*
 * Builds the same two-picture viewer around ImageLoadListener. onCreate sizes the content to the
 * visible window, builds caching display options, fills the counter from the favourite's picture
 * fields and loads only the first picture. Touch down and up positions then decide each swipe.
 * Every load goes through loadImage, and the close button dismisses the dialog.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnotix.R;

/**
 * Dialog that shows up to two pictures of one favorite and flips between them by horizontal swipe.
 * The favorite is read from owner.favorites at the position given, so that list must still hold
 * that index when the dialog is created or swiped.
 */
class FavoritePicSwitcherDialog extends Dialog implements OnClickListener {
    
    /**
     * A process-wide singleton. ImageLoader.init must have run earlier, or displayImage throws.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built in onCreate, so loadImage must not run before the dialog is created.
     */
    DisplayImageOptions displayOptions;
    Context context;
    /**
     * Ends as 0, 1 or 2. A second picture alone still sets 2, and the counter then reads "1 of 2".
     */
    private int imageCount = 0;
    private int position;
    private ViewFlipper viewFlipper;
    /**
     * Written on ACTION_DOWN and read on ACTION_UP. Without a preceding down it still holds the
     * last start, or 0.
     */
    private float touchStartX;
    private TextView countText;
    private ImageView firstImageView;
    private ImageView secondImageView;
    RelativeLayout secondImageLayout;
    final FavoritesAdapter owner;

    /**
     * Only stores the arguments. The views exist once onCreate runs, which happens when the dialog
     * is first shown.
     */
    public FavoritePicSwitcherDialog(final FavoritesAdapter favoritesAdapter, final Context context, final int pos) {
        super(context);
        owner = favoritesAdapter;
        this.context = context;
        position = pos;
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which Android
        // rejects afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Rect frameRect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frameRect);
        // A null parent drops the root's layout params, so the width is enforced as a minimum
        // instead.
        final View myContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.image_switcher_layout, null);
        // Minimum width is 75% of the visible frame, e.g. 1080 px gives 810 px.
        myContentView.setMinimumWidth((int) (frameRect.width() * 0.75f));
        // Caches in memory and on disk, and applies EXIF orientation so rotated photos display
        // upright.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        setContentView(myContentView);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        secondImageLayout = (RelativeLayout) findViewById(R.id.layoutSecondImage);
        firstImageView = (ImageView) findViewById(R.id.imageViewFirst);
        secondImageView = (ImageView) findViewById(R.id.imageViewSecond);
        countText = (TextView) findViewById(R.id.txtCount);

        if (owner.favorites.get(position).getFavPic() != null) {
            imageCount = 1;
            countText.setVisibility(View.VISIBLE);
            countText.setText("1 of " + imageCount);
            // Only the first picture loads up front. The second waits for a left swipe.
            loadImage(owner.favorites.get(position).getFavPic(), firstImageView, displayOptions);
        }

        // Runs after the first check, so a second picture raises the count set there from 1 to 2.
        if (owner.favorites.get(position).getFavSecondPic() != null) {
            imageCount = 2;
            countText.setVisibility(View.VISIBLE);
            countText.setText("1 of " + imageCount);
        }
        // With no pictures, the spinner and counter are hidden and a placeholder icon is shown
        // instead.
        if (imageCount == 0) {
            countText.setVisibility(View.GONE);
            ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.GONE);
            firstImageView.setImageResource(R.drawable.ic_action_person);
        }
        ((Button) findViewById(R.id.close_button_hs)).setOnClickListener(this);
    }

   
    /**
     * Only the down and up x positions are compared. A tap with equal x matches neither branch.
     */
    public boolean onTouchEvent(MotionEvent touchevent) {
        // getAction is not masked, so pointer events from a second finger match no case and are
        // ignored.
        switch(touchevent.getAction()){
            case MotionEvent.ACTION_DOWN:{
                touchStartX = touchevent.getX();
                break;
            }
            case MotionEvent.ACTION_UP :{
                float currentX = touchevent.getX();
                // Finger ended to the right of where it started. This only acts when child 0 is
                // not already shown, and it resets the counter to 1.
                if (touchStartX < currentX){
                    if(viewFlipper.getDisplayedChild() != 0){      
                        countText.setText("1 of " + imageCount);
                        viewFlipper.setInAnimation(context, R.anim.slide_in_from_left);
                        viewFlipper.setOutAnimation(context, R.anim.slide_out_to_right);
                        viewFlipper.showNext();
                        
                    }
                    
                }
                // Finger ended to the left. The second picture is loaded on every such swipe, and
                // only if the favorite has one.
                if (touchStartX > currentX){
                    if(viewFlipper.getDisplayedChild() != 1){
                        if (owner.favorites.get(position).getFavSecondPic() != null) {
                            secondImageLayout.setVisibility(View.VISIBLE);
                            countText.setText("2 of " + imageCount);
                            // Repeat loads of the same address are served from the memory cache
                            // set in displayOptions.
                            loadImage(owner.favorites.get(position).getFavSecondPic(),secondImageView, displayOptions);
                            viewFlipper.setInAnimation(context, R.anim.slide_in_from_right);
                            viewFlipper.setOutAnimation(context, R.anim.slide_out_to_left);
                            viewFlipper.showPrevious();
                        }
                    
                    }
                }
                break;
            }
        }
        // The event is always reported as not consumed, even after a swipe moved the flipper.
        return false;
    }

    private void loadImage(String url, ImageView imageView, DisplayImageOptions options){
        // Each load gets a listener that toggles this dialog's single shared progress bar.
        imageLoader.displayImage(url, imageView, options, new ImageLoadListener(this));
    }

    public void onClick(View v) {
        switch (v.getId())
        {
            // A dismiss failure is printed and swallowed, so the dialog stays as it was.
            case R.id.close_button_hs:{
            	try {
            		dismiss();
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
                break;
            }
            default:
                break;
        }
        
    }
}
