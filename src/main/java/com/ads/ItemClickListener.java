package com.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ads.core.AdStats;
import com.ads.net.UrlTracker;
import com.ads.util.AdUtils;
import com.ads.util.UrlResolver;

final class ItemClickListener implements View.OnClickListener {

  private int position;
  private AdListAdapter adapter;

  ItemClickListener(AdListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    try {
      // The item is read at click time, so it is whatever entry sits at this index then; an
      // out-of-range index is caught below.
      String backUrl = adapter.items.get(position).get("back_url");
      String clickUrl = adapter.items.get(position).get("click_url");

      // Without both URLs neither the tracker nor the link runs, yet the stats event below still
      // fires.
      if (backUrl != null && clickUrl != null) {
        try {
          new UrlTracker(backUrl, null).execute(true);

          // links without a scheme are resolved to a full URL first
          if (!clickUrl.contains("://"))
            clickUrl = UrlResolver.resolve(clickUrl, null).toString();

          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
          adapter.activity.startActivity(intent);
        }
        catch (Throwable t) {
          AdUtils.logError(t, "error in handleClick");
        }
      }

      try {
        AdStats.getInstance().notifyEvent(true, AdUtils.mapOf("type", 8));
      }
      catch (Throwable t) {
        AdUtils.logError(t, "error in fireEventDelegate");
      }
    }
    catch (Throwable t) {
      AdUtils.logError(t, "error in onListItemClick");
    }
  }
}
