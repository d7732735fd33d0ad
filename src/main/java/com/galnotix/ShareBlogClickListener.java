/*
 * Builds a share chooser limited to a fixed set of apps. It lists every activity that accepts
 * plain-text ACTION_SEND and keeps those whose package name contains one of five listed names.
 * Each kept activity gets its own explicit intent carrying the post title and share URL. The first
 * kept intent becomes the chooser's base and the rest are added as initial intents; if none match,
 * a toast is shown instead.
 */
package com.galnotix;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

// Share blog to various application
class ShareBlogClickListener implements View.OnClickListener {
	final BlogDetails blogDetails;

	ShareBlogClickListener(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onClick(View v) {
		blogDetails.analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(
				"Blog Details", "Share Blog", "Share Blog", null).build());
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		List<ResolveInfo> resInfo = blogDetails.getPackageManager()
				.queryIntentActivities(shareIntent, 0);
		for (ResolveInfo info : resInfo) {
			Intent targetedShare = new Intent(Intent.ACTION_SEND);
			targetedShare.setType("text/plain");
			String packageName = info.activityInfo.packageName;
			String className = info.activityInfo.name;
			if ((packageName.contains("com.facebook.katana")
					|| packageName.contains("com.whatsapp")
					|| packageName.contains("com.google.android.gm")
					|| packageName.contains("com.linkedin.android") || packageName
						.contains("com.twitter.android"))) {
				// Activities whose class name contains the listed direct-message activity are
				// skipped, so only that package's other share targets are offered.
				if (className.contains("com.twitter.android.DMActivity")) {

				} else {
					targetedShare.setComponent(new ComponentName(
							packageName, className));
					targetedShare.setAction(Intent.ACTION_SEND);
					targetedShare.setType("text/plain");
					targetedShare.putExtra(Intent.EXTRA_SUBJECT,
							blogDetails.blogDetail.getPost_title());
					targetedShare.putExtra(Intent.EXTRA_TEXT, "Hey check this out "
							+ blogDetails.blogDetail.getPost_share_url());
					targetedShareIntents.add(targetedShare);
				}
			}
		}
		if (targetedShareIntents.isEmpty()) {
			
			Toast.makeText(blogDetails, "No apps to share !",
					Toast.LENGTH_SHORT).show();
		} else {
			// remove(0) takes the base intent out of the list so it is not offered twice; for
			// example, with three matches one becomes the base and two go into
			// EXTRA_INITIAL_INTENTS.
			Intent chooserIntent = Intent.createChooser(
					targetedShareIntents.remove(0), "Share via");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					targetedShareIntents.toArray(new Parcelable[] {}));
			blogDetails.startActivity(chooserIntent);
		}
	}
}
