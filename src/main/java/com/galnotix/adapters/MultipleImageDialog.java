/*
 * Dialog that pages through the pictures of one favorite from a FavoritesAdapter in a ViewPager.
 * onCreate takes the favorite at the given position and gathers its non-null picture URLs into an
 * array. Only then does it build the ImagePagerAdapter, which reads that array and this dialog's
 * context. The close button dismisses the dialog through onClick.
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

class MultipleImageDialog extends Dialog implements android.view.View.OnClickListener
{

    private ArrayList<String> imageList = new ArrayList<>();
    Context context;
    ViewPager viewPager;
    RelativeLayout contentLayout;
    ImagePagerAdapter pagerAdapter;
    /**
     * Index into owner.favorites of the favorite whose pictures are shown. It is fixed at
     * construction.
     */
    private int position;
    /**
     * Filled in onCreate. ImagePagerAdapter reads its length and reads its entries by page
     * position.
     */
    String imageUrls[];
    final FavoritesAdapter owner;
    int currentPosition;
    DisplayImageOptions displayOptions;

    public MultipleImageDialog(final FavoritesAdapter favoritesAdapter, final Context context, final int pos) {
        super(context);
        owner = favoritesAdapter;
        this.context = context;
        position = pos;
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, as in FavoritePicSwitcherDialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Rect frameRect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frameRect);
        final View myContentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.multiple_image_filiper, null);
        // Gives the content at least three quarters of the visible width. For example, a
        // 1080-pixel frame gives 810 pixels.
        myContentView.setMinimumWidth((int) (frameRect.width() * 0.75f));
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        setContentView(myContentView);

        ((Button) findViewById(R.id.close_button_hs)).setOnClickListener(this);
        // The type check ignores case, so "doctor" also matches. A doctor has up to two pictures.
        // Any other type, or a null type, takes the hospital branch with up to four. Null URLs are
        // skipped, so the page count equals the number of non-null pictures.
        if (owner.favorites.get(position).getFavType() != null
                && owner.favorites.get(position).getFavType().equalsIgnoreCase("Doctor")){
            if (owner.favorites.get(position).getFavPic() != null) {
                imageList.add(owner.favorites.get(position).getFavPic());
            }
            if (owner.favorites.get(position).getFavSecondPic() != null) {
                imageList.add(owner.favorites.get(position).getFavSecondPic());
            }
        }else{
            if (owner.favorites.get(position).getFavPic() != null) {
                imageList.add(owner.favorites.get(position).getFavPic());
            }
            if (owner.favorites.get(position).getHospitalEmergencyPic() != null) {
                imageList.add(owner.favorites.get(position).getHospitalEmergencyPic());
            }
            if (owner.favorites.get(position).getHospitalLeftPic() != null) {
                imageList.add(owner.favorites.get(position).getHospitalLeftPic());
            }
            if (owner.favorites.get(position).getHospitalRightPic() != null) {
                imageList.add(owner.favorites.get(position).getHospitalRightPic());
            }
        }

        // Copies the list, in order, into the array the adapter expects, so the first picture
        // becomes page one.
        imageUrls = new String[imageList.size()];

        for (int i = 0; i < imageList.size(); i++) {
            imageUrls[i] = imageList.get(i);
        }

        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        // Created only after imageUrls is filled, because the adapter fixes its page count from
        // the array length in its constructor.
        pagerAdapter = new ImagePagerAdapter(this, context, imageUrls);
        viewPager.setAdapter(pagerAdapter);
        
    }

    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.close_button_hs:{
                // Any exception from dismiss is printed and does not propagate out of the click
                // handler.
                try {
                    dismiss();
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
        
        
    }
}
