package com.galnotix;

import android.content.Intent;
import android.view.View;

class BlogTabClickListener implements View.OnClickListener {
        final HospitalsActivity activity;

        BlogTabClickListener(HospitalsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The event is logged before leaving.
            activity.tracker.a(com.google.a.c.a.bc.a("Hospital Tab", "Blog Tab", "Blog Tab", null).a());

            Intent iBlog = new Intent(activity, BlogList.class);
            iBlog.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(iBlog);
            // Finishing keeps this tab screen out of the back stack.
            activity.finish();
        }
    }
