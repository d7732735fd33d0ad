/*
 * Builds a dialog that pages through one record's images. onCreate sizes the inflated layout from
 * the hosting activity's visible frame and collects the record's first and second image URLs from
 * the adapter's records list. It then copies them into imageUrls and sets a
 * RecordImagePagerAdapter on the ViewPager. That adapter reads imageUrls and context back from
 * this dialog, so both must be filled before it is constructed. The close button is the only view
 * wired to onClick, and it dismisses the dialog.
 */
package com.galnotix;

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


import java.util.ArrayList;

/**
 * Shows up to two images of one record in a ViewPager. The record is looked up by position when
 * the dialog is created.
 */
class RecordImageDialog extends Dialog implements View.OnClickListener {

    RelativeLayout layout;
    DisplayImageOptions displayOptions;
    int pageIndex;
    /**
     * Holds the kept URLs in order, first image before second, until they are copied into
     * imageUrls.
     */
    private ArrayList<String> imageList = new ArrayList<String>();
    ViewPager viewPager;
    RecordImagePagerAdapter pagerAdapter;
    /**
     * Index into adapter.records, read only in onCreate.
     */
    private int position;
    String[] imageUrls;
    Context context;
    final MedicalRecordsAdapter adapter;

    /**
     * Stores the row index i; nothing is read from the records list until onCreate runs.
     */
    public RecordImageDialog(MedicalRecordsAdapter adapter, Context context, int i) {
        super(context);
        this.adapter = adapter;
        this.context = context;
        this.position = i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect rect = new Rect();
        // The context must be an Activity, because its window supplies the visible display frame.
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout parameters declared on the XML root are not
        // applied; the minimum width set next sizes it instead.
        View layout = inflater.inflate(
                R.layout.multiple_image_filiper, null);
        // The minimum width is 75% of the visible frame; for example, a 1080-pixel frame gives
        // 810.
        layout.setMinimumWidth((int) (rect.width() * 0.75f));

        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .build();
        setContentView(layout);

        // This must come after setContentView, because findViewById searches the content view.
        Button backButton = (Button) findViewById(R.id.close_button_hs);
        backButton.setOnClickListener(this);

        // A null value, or a string that trims to "null" in any case, counts as no image.
        if (adapter.records.get(position).getMedRecordImageFirst() != null && !adapter.records.get(position).getMedRecordImageFirst().trim().equalsIgnoreCase("null")) {
            imageList.add(adapter.records.get(position).getMedRecordImageFirst());
        }
        if (adapter.records.get(position).getMedRecordImageSecond() != null && !adapter.records.get(position).getMedRecordImageSecond().trim().equalsIgnoreCase("null")) {
            imageList.add(adapter.records.get(position).getMedRecordImageSecond());
        }
        // The length equals the number of kept images, 0 to 2. With neither image, the pager gets
        // an empty array.
        imageUrls = new String[imageList.size()];
        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                imageUrls[i] = imageList.get(i);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.myviewpager);
        // The pager adapter reads imageUrls and context through this dialog reference, so this
        // call has to follow the array fill above.
        pagerAdapter = new RecordImagePagerAdapter(this,context,
                imageUrls);
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the close button is given this listener; any other id falls through to the empty
        // default.
        switch (v.getId()) {
            case R.id.close_button_hs:
                // Any exception from dismiss is caught and only its stack trace is printed, so the
                // click never throws.
                try {
                    this.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
