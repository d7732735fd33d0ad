/*
 * Shows a favourite's pictures in a title-less dialog built on a ViewFlipper. The first picture
 * loads at once; the second loads only on a swipe that reveals it. onCreate sizes the layout to
 * three quarters of the activity's visible width, sets the "n of m" counter and starts the first
 * load. onTouchEvent compares the x positions of the down and up events to switch pages, and the
 * close button dismisses the dialog. Loads go through the Universal Image Loader singleton with an
 * ImageSwitcherLoadListener bound to this dialog.
 */
package com.galnotix;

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

class ImageSwitcherDialog extends Dialog implements View.OnClickListener {
    final FavouriteListAdapter adapter;
    /**
     * Number of pictures the entry has, 0, 1 or 2, shown as the second number in the counter.
     */
    private int pictureCount = 0;
    Context context;
    RelativeLayout secondImageLayout;
    DisplayImageOptions displayOptions;
    private ImageView firstImage;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageView secondImage;
    /**
     * Index, in the adapter's favourites list, of the entry whose pictures are shown.
     */
    private int sel;
    private TextView text;
    /**
     * x of the last down event, compared with the x of the following up event.
     */
    private float touchStartX;
    private ViewFlipper viewFlipper;

    public ImageSwitcherDialog(FavouriteListAdapter favouriteListAdapter, Context context, int position) {
        super(context);
        this.adapter = favouriteListAdapter;
        this.context = context;
        this.sel = position;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The width comes from the host activity's visible window frame, so context must be an
        // Activity; a frame 1080 pixels wide gives a minimum layout width of 810.
        Rect displayRectangle = new Rect();
        ((Activity) this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        View lay = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.image_switcher_layout, null);
        lay.setMinimumWidth((int) (displayRectangle.width() * 0.75f));
        // These options cache in memory and on disk and set no placeholder images.
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        this.imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this.context));
        setContentView(lay);
        this.viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        this.secondImageLayout = (RelativeLayout) findViewById(R.id.layoutSecondImage);
        this.firstImage = (ImageView) findViewById(R.id.imageViewFirst);
        this.secondImage = (ImageView) findViewById(R.id.imageViewSecond);
        this.text = (TextView) findViewById(R.id.txtCount);
        // A non-null first URL counts as one picture, giving the counter "1 of 1"; the click
        // listener opens this dialog only for a non-blank first URL.
        if (this.adapter.favourites.get(this.sel).getFavPic() != null) {
            this.pictureCount = 1;
            this.text.setVisibility(View.VISIBLE);
            this.text.setText("1 of " + this.pictureCount);
            loadImage(this.adapter.favourites.get(this.sel).getFavPic(), this.firstImage, this.displayOptions);
        }
        // A second URL raises the count to 2 and changes the counter to "1 of 2", but its image is
        // loaded only by the swipe that shows it.
        if (this.adapter.favourites.get(this.sel).getFavSecondPic() != null) {
            this.pictureCount = 2;
            this.text.setVisibility(View.VISIBLE);
            this.text.setText("1 of " + this.pictureCount);
        }
        // With no pictures, the counter and progress bar are hidden and the person icon fills the
        // first page.
        if (this.pictureCount == 0) {
            this.text.setVisibility(View.GONE);
            ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.GONE);
            this.firstImage.setImageResource( R.drawable.ic_action_person);
        }
        ((Button) findViewById(R.id.close_button_hs)).setOnClickListener(this);
    }

    public boolean onTouchEvent(MotionEvent touchevent) {
        switch (touchevent.getAction()) {
            // The start x is kept for the direction check.
            case MotionEvent.ACTION_DOWN:
                this.touchStartX = touchevent.getX();
                break;
            // There is no minimum distance, so any sideways movement
            // counts as a swipe.
            case MotionEvent.ACTION_UP:
                // Horizontal swipe switches between the first and the second picture
                float currentX = touchevent.getX();
                // A rightward swipe (end x greater than start x) on any child other than 0 resets
                // the counter to picture 1 and flips with left-to-right slide animations.
                if (this.touchStartX < currentX) {
                    if (this.viewFlipper.getDisplayedChild() == 0) {
                        break;
                    }
                    this.text.setText("1 of " + this.pictureCount);
                    this.viewFlipper.setInAnimation(this.context, R.anim.slide_in_from_left);
                    this.viewFlipper.setOutAnimation(this.context, R.anim.slide_out_to_right);
                    this.viewFlipper.showNext();
                }
                // A leftward swipe shows the second picture when child 1 is not displayed and the
                // entry has a second URL; the image is requested again on each such swipe.
                if (this.touchStartX > currentX && this.viewFlipper.getDisplayedChild() != 1 && this.adapter.favourites.get(this.sel).getFavSecondPic() != null) {
                    this.secondImageLayout.setVisibility(View.VISIBLE);
                    this.text.setText("2 of " + this.pictureCount);
                    loadImage(this.adapter.favourites.get(this.sel).getFavSecondPic(), this.secondImage, this.displayOptions);
                    this.viewFlipper.setInAnimation(this.context, R.anim.slide_in_from_right);
                    this.viewFlipper.setOutAnimation(this.context, R.anim.slide_out_to_left);
                    this.viewFlipper.showPrevious();
                    break;
                }
        }
        // False is returned in every case, so the touch event is never reported as consumed.
        return false;
    }

    private void loadImage(String url, ImageView viewImage, DisplayImageOptions displayOptions) {
        this.imageLoader.displayImage(url, viewImage, displayOptions, new com.galnotix.adapters.ImageSwitcherLoadListener(this));
    }

    /**
     * Only the close button is handled; an exception from dismiss is printed and otherwise
     * ignored.
     */
    public void onClick(View buttonView) {
        switch (buttonView.getId()) {
            case R.id.close_button_hs:
                try {
                    dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
