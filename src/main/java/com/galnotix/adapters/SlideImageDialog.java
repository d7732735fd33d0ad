/*
 * Dialog for one favourite's pictures. The constructor only stores the adapter, context and row;
 * all setup happens in onCreate. onCreate sizes the layout from the activity's visible frame,
 * gathers the entry's non-null picture URLs by type into imageUrls, and hands them to a
 * SlideImagePagerAdapter. The close button is the only click it handles.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.galnotix.R;

import java.util.ArrayList;

/**
 * Dialog paging through the images of the favourite at position in owner.favorites.
 */
class SlideImageDialog extends Dialog implements View.OnClickListener {

    ViewPager viewPager;
    SlideImagePagerAdapter adapter;

    /**
     * Null until onCreate fills it.
     */
    String[] imageUrls;
    Context context;
    private int position;
    final FavoritesAdapter owner;
    RelativeLayout container;


    DisplayImageOptions imageOptions;

    /**
     * Appended to in onCreate; its order becomes the page order.
     */
    private ArrayList<String> urlList = new ArrayList<String>();

    int index;


    /**
     * context must be an Activity because onCreate casts it, and position must be a valid index
     * into owner.favorites.
     */
    public SlideImageDialog(FavoritesAdapter favoritesAdapter, Context context, int position) {
        super(context);

        this.owner = favoritesAdapter;
        this.context = context;
        this.position = position;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar

        // The activity's visible display frame is measured to set the dialog's minimum width
        // below.
        Rect displayRectangle = new Rect();
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layoutView = inflater.inflate(R.layout.multiple_image_filiper, null);
        // Example: a 1080-pixel frame gives a minimum width of 810; the cast truncates, so a
        // 1081-pixel frame also gives 810.
        layoutView.setMinimumWidth((int) (displayRectangle.width() * 0.75f));
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        setContentView(layoutView);

        // Looked up after setContentView, because findViewById searches the dialog's content.
        Button close = (Button) findViewById(R.id.close_button_hs);
        close.setOnClickListener(this);

        // The type match ignores case, and a null type takes the hospital branch. Null URLs are
        // skipped, so pages close up. For example, a hospital review with only a main and a right
        // picture gives two pages in that order.
        if (owner.favorites.get(position).getFavType() != null && owner.favorites.get(position).getFavType().equalsIgnoreCase("Doctor")){
            // Doctors give at most two pages: the main picture, then the second.
            if (owner.favorites.get(position).getFavPic() != null)
                urlList.add(owner.favorites.get(position).getFavPic());
            if (owner.favorites.get(position).getFavSecondPic() != null)
                urlList.add(owner.favorites.get(position).getFavSecondPic());
        }else{
            // Hospitals give up to four pages, in the order main, emergency, left, right.
            if (owner.favorites.get(position).getFavPic() != null)
                urlList.add(owner.favorites.get(position).getFavPic());
            if (owner.favorites.get(position).getHospitalEmergencyPic() != null)
                urlList.add(owner.favorites.get(position).getHospitalEmergencyPic());
            if (owner.favorites.get(position).getHospitalLeftPic() != null)
                urlList.add(owner.favorites.get(position).getHospitalLeftPic());
            if (owner.favorites.get(position).getHospitalRightPic() != null)
                urlList.add(owner.favorites.get(position).getHospitalRightPic());

        }

        // An empty list gives a zero-length array, so the pager has no pages.
        imageUrls = new String[urlList.size()];
        // Copies the list into the array the pager adapter takes, keeping the page order.
        for (int i = 0; i < urlList.size(); i++){
            imageUrls[i] = urlList.get(i);

        }
        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        // Built only after imageUrls is complete, since the adapter receives the array here.
        adapter = new SlideImagePagerAdapter(this, context, imageUrls);
        viewPager.setAdapter(adapter);



    }


    @Override
    public void onClick(View v) {

        // Only close_button_hs is registered with this listener, so any other id falls to the
        // empty default.
        switch (v.getId()) {
            case R.id.close_button_hs:
                try {
                    // Any exception from dismiss is printed and ignored.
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
