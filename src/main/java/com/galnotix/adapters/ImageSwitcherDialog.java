/*
 * Dialog that shows up to two pictures of one favorite from FavoritesAdapter in a ViewFlipper,
 * with an "n of m" counter and swipes between them. onCreate reads the favorite at the given
 * position, loads the first picture through the shared Universal Image Loader instance and sets
 * the counter, or shows a person icon when neither picture exists. The second picture is loaded
 * only when the user swipes right to left. ImageSwitcherLoadListener shows and hides the dialog's
 * progress bar during each load, and the close button dismisses the dialog.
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

class ImageSwitcherDialog extends Dialog implements OnClickListener {

    Context context;
    private int position;
    private ViewFlipper viewFlipper;
    /**
     * X of the last ACTION_DOWN; compared with the ACTION_UP x to decide the swipe direction.
     */
    private float touchStartX;
    private ImageView firstImage;
    private ImageView secondImage;
    RelativeLayout secondImageLayout;
    private TextView countText;
    private ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    /**
     * 2 whenever a second picture exists, 1 when only the first does, otherwise 0; used as the
     * counter's total.
     */
    private int imageCount = 0;
    final FavoritesAdapter owner;

    /**
     * pos must be a valid index into owner.favorites when onCreate runs, and context must be an
     * Activity because onCreate casts it.
     */
    public ImageSwitcherDialog(FavoritesAdapter favoritesAdapter, Context context, int pos) {
        super(context);
        owner = favoritesAdapter;
        imageLoader = ImageLoader.getInstance();
        this.context = context;
        this.position = pos;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, since Android throws if a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = ((Activity) context).getWindow();
        // Measures the host activity's visible frame so the layout gets a minimum width of three
        // quarters of it: a 1080-pixel-wide frame gives 810.
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.image_switcher_layout, null);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.75f));
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        setContentView(layout);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        secondImageLayout = (RelativeLayout) findViewById(R.id.layoutSecondImage);
        firstImage = (ImageView) findViewById(R.id.imageViewFirst);
        secondImage = (ImageView) findViewById(R.id.imageViewSecond);
        countText = (TextView) findViewById(R.id.txtCount);

        // Each check fetches owner.favorites.get(position) again, so the list must still hold that
        // index for as long as the dialog is open.
        if (owner.favorites.get(position).getFavPic() != null) {
            imageCount = 1;
            countText.setVisibility(View.VISIBLE);
            countText.setText("" + 1 + " of " + imageCount);
            loadImage(owner.favorites.get(position).getFavPic(), firstImage,
                    displayOptions);
        }
        // Only the count changes here; the second picture is not loaded until the swipe. If only
        // the second picture exists, the counter reads "1 of 2" and firstImage gets no image.
        if (owner.favorites.get(position).getFavSecondPic() != null) {
            imageCount = 2;
            countText.setVisibility(View.VISIBLE);
            countText.setText("" + 1 + " of " + imageCount);
        }

        // No load will start, so no listener will hide the progress bar; it is hidden here.
        if (imageCount == 0) {
            countText.setVisibility(View.GONE);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
            firstImage.setImageResource(R.drawable.ic_action_person);
        }
        Button closeButton = (Button) findViewById(R.id.close_button_hs);
        closeButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        switch (touchevent.getAction()) {
            // when user first touches the screen we get the x coordinate
            case MotionEvent.ACTION_DOWN: {
                touchStartX = touchevent.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float currentX = touchevent.getX();

                // if left to right sweep event on screen
                if (touchStartX < currentX) {

                    if (viewFlipper.getDisplayedChild() == 0)
                        break;

                    // set the required Animation type to ViewFlipper
                    // The Next screen will come in form Left and current Screen
                    // will go OUT from Right
                    countText.setText("" + 1 + " of " + imageCount);
                    viewFlipper.setInAnimation(context, R.anim.slide_in_from_left);
                    viewFlipper.setOutAnimation(context,
                            R.anim.slide_out_to_right);
                    // With two children, showNext from child 1 wraps round to child 0, so this
                    // returns to the first picture.
                    viewFlipper.showNext();

                }

                // if right to left sweep event on screen
                if (touchStartX > currentX) {

                    // A right-to-left swipe moves from child 0 to child 1, but only when a second
                    // picture exists.
                    if (viewFlipper.getDisplayedChild() == 1)
                        break;
                    // If there is no next image return
                    if (owner.favorites.get(position).getFavSecondPic() == null)
                        break;

                    secondImageLayout.setVisibility(View.VISIBLE);
                    // Next screen comes in from right.
                    countText.setText("" + 2 + " of " + imageCount);
                    // Loaded again on each such swipe; displayOptions turns on memory and disk
                    // caching for the loader.
                    loadImage(owner.favorites.get(position).getFavSecondPic(), secondImage,
                            displayOptions);
                    viewFlipper.setInAnimation(context, R.anim.slide_in_from_right);
                    // Current Screen goes OUT from Left
                    viewFlipper.setOutAnimation(context, R.anim.slide_out_to_left);

                    // Show The Previous Screen
                    viewFlipper.showPrevious();

                }
                break;
            }
        }
        return false;
    }

    private void loadImage(String photoUrl, ImageView img,
                           DisplayImageOptions displayOptions) {
        // The listener gets this dialog so it can look up and toggle the progress bar that all
        // loads share.
        imageLoader.displayImage(photoUrl, img, displayOptions,
                new ImageSwitcherLoadListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button_hs:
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
