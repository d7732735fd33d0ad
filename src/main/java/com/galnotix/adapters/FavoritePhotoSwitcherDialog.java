/*
 * Builds the picture viewer for one favourite. onCreate sizes and inflates the layout, loads the
 * first picture at once and sets the "n of m" counter. onTouchEvent reads a down/up pair as a
 * swipe that moves the ViewFlipper and loads the second picture only when it is needed. Pictures
 * load through Universal Image Loader with a ProgressImageListener for this dialog. Both onCreate
 * and every swipe read owner.favorites at the stored position again, so that list must still hold
 * the index while the dialog is open.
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
 * Dialog showing up to two images of the favourite at position in the adapter's favorites, switched
 * by horizontal swipes.
 */
class FavoritePhotoSwitcherDialog extends Dialog implements View.OnClickListener{

    private ViewFlipper viewFlipper;

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP. An up event with no matching down compares
     * against the previous gesture's start, or 0.
     */
    private float touchStartX;

    final FavoritesAdapter owner;

    Context context;

    private ImageView firstImage;

    private ImageView secondImage;

    RelativeLayout secondImageLayout;

    private TextView countText;

    /**
     * Used as the total in the counter text, so it must be final before any "n of m" string is
     * built.
     */
    private int imageCount = 0;

    private int position;

    /**
     * A process-wide singleton. ImageLoader.init must have run before displayImage, or the loader
     * throws.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Set in onCreate and null until then, so loadImage may only be called after onCreate.
     */
    DisplayImageOptions imageOptions;


    /**
     * context must be an Activity because onCreate casts it, and position must be a valid index
     * into owner.favorites.
     */
    public FavoritePhotoSwitcherDialog(FavoritesAdapter favoritesAdapter, Context context, int position) {
        super(context);

        owner = favoritesAdapter;
        this.context = context;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar

        Rect displayRectangle = new Rect();
        Window window = ((Activity) context).getWindow();
        // The visible display frame leaves out system decorations such as the status bar, so the
        // width below is based on the usable area.
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null parent drops the root's layout params, so the width is enforced as a minimum
        // instead.
        View layoutView = inflater.inflate(R.layout.image_switcher_layout, null);
        // The width is three quarters of the visible frame, so a 1080 px wide frame gives a
        // minimum width of 810.
        layoutView.setMinimumWidth((int)(displayRectangle.width() * 0.75f));
                imageOptions = new DisplayImageOptions.Builder()
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .considerExifParams(true)
                .build();

        setContentView(layoutView);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        secondImageLayout = (RelativeLayout) findViewById(R.id.layoutSecondImage);




        firstImage = (ImageView) findViewById(R.id.imageViewFirst);
        secondImage = (ImageView) findViewById(R.id.imageViewSecond);

        countText = (TextView) findViewById(R.id.txtCount);

        // imageCount keeps the value from the last matching check: 2 if a second image exists,
        // else 1 if a first one does, else 0.
        if (owner.favorites.get(position).getFavPic() != null){
            imageCount = 1;
            countText.setVisibility(View.VISIBLE);
            // With only a first picture, the counter reads "1 of 1".
            countText.setText("1" + " of " + imageCount);
            loadImage(owner.favorites.get(position).getFavPic(), firstImage, imageOptions);
        }
        // Only the count is set here; the second image is loaded on the first right-to-left swipe.
        if (owner.favorites.get(position).getFavSecondPic() != null){
            // Both pictures give 1 and then 2, so the counter reads "1 of 2". A second picture
            // alone also gives "1 of 2", but nothing is loaded into the first view.
            imageCount = 2;
            countText.setVisibility(View.VISIBLE);
            countText.setText("1" + " of " + imageCount);

        }
        // With no images the placeholder icon replaces the hidden spinner and count.
        if (imageCount == 0){
            countText.setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
            // The spinner is hidden only in this branch. When there are pictures, this method
            // leaves it visible.
            firstImage.setImageResource(R.drawable.ic_action_person);
        }


        Button close = (Button) findViewById(R.id.close_button_hs);
        close.setOnClickListener(this);



    }

    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {

        // getAction is not masked, so secondary-pointer down and up actions match no case and are
        // ignored.
        switch (touchevent.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                touchStartX = touchevent.getX();
                break;
            }


            // Equal start and end X, as in a tap, matches neither branch below.
            case MotionEvent.ACTION_UP: {

                float currentX = touchevent.getX();

                // Handling left to right screen swap.
                if (touchStartX < currentX) {
                    // Nothing moves on child 0; from any other child, showNext on the last child
                    // wraps to the first.
                    if (viewFlipper.getDisplayedChild() == 0)
                        break;
                    // Moving back always means picture one, so the counter resets to 1.
                    countText.setText("1" + " of " + imageCount);

                    // Next screen comes in from left.
                    viewFlipper.setInAnimation(context, R.anim.slide_in_from_left);

                    // Current screen goes out from right.
                    viewFlipper.setOutAnimation(context, R.anim.slide_out_to_right);

                    viewFlipper.showNext();
                }

                // Handling right to left screen swap.
                if (touchStartX > currentX) {
                    // Nothing moves on child 1; from child 0, showPrevious wraps to the last
                    // child.
                    if (viewFlipper.getDisplayedChild() == 1)
                        break;
                    // Without a second image this swipe does nothing.
                    if (owner.favorites.get(position).getFavSecondPic() != null){
                        secondImageLayout.setVisibility(View.VISIBLE);
                        countText.setText("2" + " of " + imageCount);
                    // Loaded on every qualifying swipe. Repeat loads come from the memory cache
                    // enabled in imageOptions.
                    loadImage(owner.favorites.get(position).getFavSecondPic(), secondImage, imageOptions);
                    // next screen comes in from right.
                    viewFlipper.setInAnimation(context, R.anim.slide_in_from_right);

                    // Current screen goes out from left.
                    viewFlipper.setOutAnimation(context, R.anim.slide_out_to_left);

                    viewFlipper.showPrevious();
                    }
                }
                // The early breaks above leave the switch entirely and skip the other direction's
                // check, which could not match anyway.
                break;
            }
        }
        // The event is always reported as not consumed.
        return false;
    }

    /**
     * Each call creates a new listener bound to this dialog, so every load reports to the same
     * dialog.
     */
    private void loadImage(String url, ImageView imageView, DisplayImageOptions options) {

        // Progress updates go through ProgressImageListener bound to this dialog.
        imageLoader.displayImage(url, imageView, options, new ProgressImageListener(FavoritePhotoSwitcherDialog.this));
    }


    @Override
    public void onClick(View v) {
        // Only the close button registers this listener, so other ids fall through to default.
        switch (v.getId()){
            case R.id.close_button_hs:
                // A failed dismiss is only logged and is not rethrown.
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

    }
}
