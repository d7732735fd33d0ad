/*
 * Dialog that pages through one hospital's pictures at large size. onCreate reads the hospital at
 * position in the activity's shared hospitals list and collects its non-null pictures into
 * imageList. It then hands the dialog to a HospitalImageDialogPagerAdapter, which reads imageList
 * and context back from it. The close button is the only view wired to onClick.
 */
package com.galnotix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * Pages through the images of the hospital at activity.hospitals[position]; initialPage picks the
 * first one shown.
 */
class HospitalImageDialog extends Dialog implements View.OnClickListener {
    RelativeLayout layout;
    DisplayImageOptions options;
    ViewPager viewPager;
    HospitalImageDialogPagerAdapter pagerAdapter;
    final HospitalDetailsActivity activity;
    /**
     * Filled in onCreate; the details screen builds a new dialog on each tap, so nothing carries
     * over between openings.
     */
    private ArrayList<String> imageUrls = new ArrayList();
    ArrayList<String> imageList = new ArrayList();
    Context context;
    /**
     * Index into activity.hospitals; the list must already hold that index, or onCreate throws
     * IndexOutOfBoundsException.
     */
    private int position;
    /**
     * The page shown first, as an index into the filtered image list.
     */
    private int initialPage;

    /**
     * context is used by the inflater here and, through this dialog, by the pager adapter for
     * every page view.
     */
    public HospitalImageDialog(HospitalDetailsActivity hospitalDetailsActivity, Context context, int position, int initialPage) {
        super(context, R.style.CustomDialog);
        this.activity = hospitalDetailsActivity;
        this.context = context;
        this.position = position;
        this.initialPage = initialPage;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.multiple_image_filiper_large, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        setContentView(view);
        ((Button) findViewById(R.id.close_button_hs)).setOnClickListener(this);
        // At most four images, in fixed order: main, emergency, left, right. Null ones are
        // skipped, so pages shift; with no emergency picture, the left picture becomes page 1.
        if (activity.hospitals.get(position).getHospitalImage() != null) {
            imageUrls.add(activity.hospitals.get(position).getHospitalImage());
        }
        if (activity.hospitals.get(position).getHospitalEmergencyPic() != null) {
            imageUrls.add(activity.hospitals.get(position).getHospitalEmergencyPic());
        }
        if (activity.hospitals.get(position).getHospitalLeftPic() != null) {
            imageUrls.add(activity.hospitals.get(position).getHospitalLeftPic());
        }
        if (activity.hospitals.get(position).getHospitalRightPic() != null) {
            imageUrls.add(activity.hospitals.get(position).getHospitalRightPic());
        }
        // imageList gets the same addresses in the same order; the adapter reads imageList, so it
        // must be filled before the adapter is built below.
        for (int k = 0; k < imageUrls.size(); k++) {
            imageList.add(imageUrls.get(k));
        }
        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        pagerAdapter = new HospitalImageDialogPagerAdapter(this, context, imageList);
        viewPager.setAdapter(pagerAdapter);
        // initialPage indexes the filtered list, so it must match the shifted positions; ViewPager
        // clamps values past the last page.
        viewPager.setCurrentItem(initialPage);
    }

    /**
     * Only the close button is registered, so any other id falls through and does nothing; a
     * failing dismiss is only printed.
     */
    public void onClick(View view) {
        switch (view.getId()) {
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
