/*
 * A dialog with no title, a close button and a ViewPager whose inline adapter makes one ImageView
 * per profile. Each page first shows the person icon, and Glide swaps in the profile picture when
 * one is set. The pager opens at the given position.
 */
package com.galnotix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.galnotix.R;
import com.galnotix.datainfo.ProfileInfo;

import java.util.List;

/**
 * The pictures of a list of doctors, one page each, opened at the tapped one; a doctor without a
 * picture shows the person icon.
 */
public class ImageSliderDialog extends Dialog implements View.OnClickListener {

    /**
     * The list is kept as given, not copied, and the adapter reads its size on demand; if the list
     * changes while the dialog shows, the pager's adapter must be notified.
     */
    final List<ProfileInfo> profiles;
    private final int position;

    public ImageSliderDialog(Context context, int position, List<ProfileInfo> profiles) {
        super(context);
        this.position = position;
        this.profiles = profiles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.multiple_image_filiper);
        findViewById(R.id.close_button_hs).setOnClickListener(this);
        ViewPager pager = (ViewPager) findViewById(R.id.myviewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return profiles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, which destroyItem later removes.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                ImageView image = new ImageView(getContext());
                // Set before loading, so a profile with a null image keeps the icon; the
                // placeholder shows the same icon while Glide loads.
                image.setImageResource(R.drawable.ic_action_person);
                if (profiles.get(page).getProfileImage() != null) {
                    com.bumptech.glide.Glide.with(getContext()).load(profiles.get(page).getProfileImage())
                            .placeholder(R.drawable.ic_action_person).into(image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after the adapter is set, because the pager needs the page count to move to a
        // page.
        pager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
