/*
 * Binds a list of HealthyDealsInfo to rows inflated from a caller-given layout, showing the
 * punchline, vendor name, locality, a rounded distance and a front image loaded through Glide.
 * getView inflates a fresh row on every call and fills a new HealthyDealViewHolder, ignoring
 * convertView. Failures in distance parsing and image loading are reported to Flurry instead of
 * being thrown, so a bad row still renders.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galnotix.R;
import com.galnotix.datainfo.HealthyDealsInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class HealthyDealsAdapter extends BaseAdapter {

    /**
     * Static, so each new adapter replaces the inflater shared by every instance.
     */
    private static LayoutInflater inflater = null;
    Context context;
    ArrayList<HealthyDealsInfo> deals;
    int layoutResId;
    /**
     * Overwritten by each getView call; it only holds the row bound most recently.
     */
    private HealthyDealsInfo currentDeal;
    private String tag;

    public HealthyDealsAdapter(Context context, int layoutResId, ArrayList<HealthyDealsInfo> deals) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.deals = deals;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.deals.size();
    }

    @Override
    public Object getItem(int position) {
        return deals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and a new row view on each call; convertView is never reused, so every row
        // shown is inflated again.
        HealthyDealViewHolder holder = new HealthyDealViewHolder(this);
        View v = inflater.inflate(layoutResId, parent, false);
        holder.image = (ImageView) v.findViewById(R.id.iv_deals_images);
        holder.name = (TextView) v.findViewById(R.id.tv_deals_name);
        holder.vendorName = (TextView) v.findViewById(R.id.tv_deals_vendorname);
        holder.location = (TextView) v.findViewById(R.id.tv_deals_location);
        holder.distanceUnitText = (TextView) v.findViewById(R.id.km_tv);
        holder.distanceText = (TextView) v.findViewById(R.id.tv_deals_distance);
        holder.distanceLayout = (LinearLayout) v.findViewById(R.id.layoutDistance);
        currentDeal = deals.get(position);
        holder.name.setText(currentDeal.getPunchline());
        holder.vendorName.setText(currentDeal.getName());
        holder.location.setText(currentDeal.getLocality());
        double distance = 0;
        // A null or empty distance hides both distance views; a NumberFormatException leaves them
        // at the layout's own visibility.
        if (currentDeal.getDistance() != null
                && !currentDeal.getDistance().equalsIgnoreCase("")) {
            try {
                distance = Math.round(Double.valueOf(currentDeal.getDistance()) * 100.0) / 100.0;
                // The point is always ".", whatever the device's locale, so Double.valueOf reads
                // the formatted text back.
                DecimalFormat oneDecimalFormat = new DecimalFormat("#####.#", DecimalFormatSymbols.getInstance(Locale.US));
                // DecimalFormat rounds half-even by default, so a value such as 0.25 formats as
                // "0.2", not "0.3".
                distance = Double.valueOf(oneDecimalFormat.format(distance));
                // Above 10 the value becomes a whole number with .5 rounding up: "12.46" gives
                // 12.46, then "12.5", then 13, shown as "13.0" because distance is a double.
                // "3.44" gives 3.4 and stays, and 10.4 is left alone since the test is strictly
                // greater.
                if (distance > 10) {
                    long distanceInt = (long) distance;
                    double fraction = distance - distanceInt;
                    if (fraction >= 0.5)
                        distance = ++distanceInt;
                    else
                        distance = (long) distance;
                }
                distance = Double.valueOf(oneDecimalFormat.format(distance));
                holder.distanceText.setText("" + distance);
                holder.distanceUnitText.setVisibility(View.VISIBLE);
                holder.distanceText.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                // The distance views keep whatever visibility the inflated layout gave them.
                FlurryAgent.onError("Healthy Deal Rounding DistanceAndroid", e.getMessage(), e.getClass()
                        .getName());
            }
        } else {
            holder.distanceUnitText.setVisibility(View.GONE);
            holder.distanceText.setVisibility(View.GONE);
        }

        String imageUrl = currentDeal.getFront_facade_image();
        // A blank URL, or the literal text "null" in any case, goes to the placeholder branch
        // instead of a network load.
        if (imageUrl != null && !imageUrl.trim().equalsIgnoreCase("")
                && !imageUrl.trim().equalsIgnoreCase(null) && !imageUrl.trim().equalsIgnoreCase("null")) {
            try {
                // Caches the source data on disk, shows the placeholder while loading and sends
                // the result to DealImageTarget instead of straight to the ImageView.
                com.bumptech.glide.Glide.with(context).load(currentDeal.getFront_facade_image()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.deal_placeholder).crossFade().into(new DealImageTarget(this, holder.image));
            } catch (Exception e) {
                FlurryAgent.onError("Glide Error in HD Adapter", e.getMessage(), e.getClass().getName());
            }
        } else {
            try {
                // The placeholder is loaded through Glide instead of being set directly, so it
                // gets the same cross-fade as a real image.
                com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.deal_placeholder)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).crossFade().into(holder.image);
            } catch (Exception e) {
                FlurryAgent.onError("Glide Error in HD Adapter", e.getMessage(), e.getClass().getName());
            }
        }
        return v;

    }
}
