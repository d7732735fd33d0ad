package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ads.util.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;

final class AdListAdapter extends BaseAdapter {

  final AdActivity activity;
  ArrayList<HashMap<String, String>> items;
  private Context context;
    public AdListAdapter(AdActivity activity, Context context, ArrayList<HashMap<String, String>> items) {
    this.activity = activity;
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return items != null ? items.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PromoItemView result = null;
    try {
      if (convertView == null) {
        result = new PromoItemView(activity, context);
        convertView = result;
      } else {
        // Recycled views are assumed to be PromoItemView; a failed cast or setItem is logged, not
        // thrown.
        result = (PromoItemView) convertView;
      }

      result.setItem(items.get(position));
    }
    catch (Throwable t) {
      AdUtils.logError(t, "error in getView");
    }

    // A new listener is attached on every call because a recycled view may now show a different
    // position.
    convertView.setOnClickListener(new ItemClickListener(this, position));
    return convertView;
  }
}
