/*
 * A dialog that pages through a blog post's images. onCreate inflates the layout, builds the URL
 * list from the post image of the BlogDetails it was given, and hands that list to a
 * BlogImagePagerAdapter on a ViewPager opened at the requested position. The close button
 * dismisses it. Only one source is added here, so the list holds zero or one URL.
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

//blog Image Dialog
class BlogImageDialog extends Dialog implements android.view.View.OnClickListener {
	/**
	 * Owner screen; its blogDetail supplies the post image path.
	 */
	final BlogDetails blogDetails;
	DisplayImageOptions displayOptions;
	Context context;
	ViewPager viewPager;
	  RelativeLayout container;
    private int slotHint;
    BlogImagePagerAdapter pagerAdapter;
    /**
     * Page selected once the adapter is set; ViewPager clamps an index past the last page, so 3
     * with one image opens page 0.
     */
    private int startPosition;
    private ArrayList<String> sourceUrls = new ArrayList<String>();
    ArrayList<String> imageUrls = new ArrayList<String>();

    public BlogImageDialog(BlogDetails blogDetails, Context context, int slot, int position) {
        super(context, R.style.CustomDialog);
    	this.blogDetails = blogDetails;
        this.context = context;
        this.slotHint = slot;
        this.startPosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.multiple_image_filiper_large, null);
		popupView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
    	displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).build();

		setContentView(popupView);
		((Button)findViewById(R.id.close_button_hs)).setOnClickListener(this);
		// The image is added only when the path is non-null and, after trimming, is neither empty
		// nor the text "null" in any letter case.
		if(blogDetails.blogDetail.getPost_img()!=null&&!blogDetails.blogDetail.getPost_img().trim()
				.equalsIgnoreCase("")&&!blogDetails.blogDetail.getPost_img().trim()
				.equalsIgnoreCase(null)&&!blogDetails.blogDetail.getPost_img().trim()
				.equalsIgnoreCase("null")
				) {
			// The stored path is appended to a fixed base address to form the full image URL.
			sourceUrls.add("https://health-portal.example/"+blogDetails.blogDetail.getPost_img());
			System.out.println("1225 blog"+ blogDetails.blogDetail.getPost_img());
		}
		// imageUrls must be filled before the adapter is built, because BlogImagePagerAdapter reads
		// its size once in its constructor.
		for (int i = 0; i < sourceUrls.size(); i++) {
			imageUrls.add(sourceUrls.get(i));
		}
         viewPager = (ViewPager) findViewById(R.id.myviewpager);
        pagerAdapter = new BlogImagePagerAdapter(this, context, imageUrls);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(startPosition);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_button_hs:
			// Exceptions from dismiss are printed and ignored, so a failing dismiss does not
			// propagate out of the click.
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
