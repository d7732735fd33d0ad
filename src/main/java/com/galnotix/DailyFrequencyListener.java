/*
 * Marks "Daily" as the chosen subscription frequency. It highlights the tapped option in pink,
 * resets the other two options to black, and stores the choice in
 * BlogDetails.subscriptionFrequency, where BlogSubscribeListener reads it on submit.
 */
package com.galnotix;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

class DailyFrequencyListener implements View.OnClickListener {
   final BlogDetails details;
   final TextView hintView;
   final TextView option1View;
   final TextView option2View;
   final TextView selectedView;

   DailyFrequencyListener(BlogDetails details, TextView selected, TextView option1, TextView option2, TextView hint) {
      this.details = details;
      this.selectedView = selected;
      this.option1View = option1;
      this.option2View = option2;
      this.hintView = hint;
   }

   @Override
   public void onClick(View view) {
      this.selectedView.setTextColor(Color.parseColor("#ed207b"));
      this.selectedView.setBackgroundResource(R.drawable.blog_frequency_pink_border);
      // Both other options are reset on every tap, so only one looks selected, whichever was
      // picked before.
      this.option1View.setTextColor(Color.parseColor("#000000"));
      this.option1View.setBackgroundResource(R.drawable.blog_frequency_black_border);
      this.option2View.setTextColor(Color.parseColor("#000000"));
      this.option2View.setBackgroundResource(R.drawable.blog_frequency_black_border);
      this.details.subscriptionFrequency = "Daily";
      // Hidden because a choice now exists; BlogSubscribeListener shows it again only when the
      // frequency is still empty.
      this.hintView.setVisibility(View.GONE);
   }
}
