/*
 * Dialog that pages through every available picture of one favorite with a ViewPager. onCreate
 * picks URLs by the favorite's type: the main and second pictures for "Doctor", and otherwise the
 * main picture plus the emergency, left and right pictures. It drops nulls, copies the rest into
 * imageUrls and hands this dialog to MultiImagePagerAdapter, which reads imageUrls back from it.
 * The close button dismisses the dialog.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.galnotix.R;

import java.util.ArrayList;

class MultiImageDialog extends Dialog implements OnClickListener {

    Context context;
    private int index;
    int pageCount = 0;
    final FavoritesAdapter owner;
    MultiImagePagerAdapter adapter;
    DisplayImageOptions displayOptions;
    ViewPager viewPager;
    /**
     * Must be filled before the pager adapter is built, because its constructor reads
     * owner.imageUrls.length.
     */
    String[] imageUrls;
    private ArrayList<String> imageList = new ArrayList<String>();
    RelativeLayout layout;

    /**
     * index must be a valid index into owner.favorites, and context must be an Activity.
     */
    public MultiImageDialog(FavoritesAdapter favoritesAdapter, Context context, int index) {
        super(context);
        owner = favoritesAdapter;
        this.context = context;
        this.index = index;
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.multiple_image_filiper, null);
        // Minimum width is three quarters of the host window's visible width.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.75f));
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

        setContentView(layout);

        Button closeButton = (Button) findViewById(R.id.close_button_hs);
        closeButton.setOnClickListener(this);
        // The type test ignores case, so "doctor" also selects the two person pictures; a null
        // type goes to the hospital branch.
        if (owner.favorites.get(index).getFavType() != null && owner.favorites.get(index).getFavType().equalsIgnoreCase("Doctor")) {
            if (owner.favorites.get(index).getFavPic() != null)
                imageList.add(owner.favorites.get(index).getFavPic());
            if (owner.favorites.get(index).getFavSecondPic() != null)
                imageList.add(owner.favorites.get(index).getFavSecondPic());
        } else {
            // Page order is main, emergency, left and right, with missing pictures skipped, so a
            // hospital with only left and right pictures gets two pages.
            if (owner.favorites.get(index).getFavPic() != null)
                imageList.add(owner.favorites.get(index).getFavPic());
            if (owner.favorites.get(index).getHospitalEmergencyPic() != null)
                imageList.add(owner.favorites.get(index).getHospitalEmergencyPic());
            if (owner.favorites.get(index).getHospitalLeftPic() != null)
                imageList.add(owner.favorites.get(index).getHospitalLeftPic());
            if (owner.favorites.get(index).getHospitalRightPic() != null)
                imageList.add(owner.favorites.get(index).getHospitalRightPic());
        }
        // Copies the list into an array in the same order; with no pictures it is empty and the
        // pager shows no pages.
        imageUrls = new String[imageList.size()];
        for (int i = 0; i < imageList.size(); i++)
            imageUrls[i] = imageList.get(i);
        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        // The adapter takes its URLs from this dialog's imageUrls field.
        adapter = new MultiImagePagerAdapter(this, context, imageUrls);
        viewPager.setAdapter(adapter);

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
