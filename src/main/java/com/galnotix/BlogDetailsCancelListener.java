/*
 * When the BlogDetails progress dialog is cancelled, this aborts pending ApiClient requests,
 * dismisses the dialog if it is still showing, and closes the activity.
 */
package com.galnotix;

import android.content.DialogInterface;

import com.galnotix.api.ApiClient;

class BlogDetailsCancelListener implements DialogInterface.OnCancelListener {
   final BlogDetails blogDetails;

   BlogDetailsCancelListener(BlogDetails details) {
      this.blogDetails = details;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      ApiClient.cancelRequests();

      // Any error from dismissing is swallowed so that finish() below still runs.
      try {
         if(this.blogDetails.progressDialog != null && this.blogDetails.progressDialog.isShowing()) {
            this.blogDetails.progressDialog.dismiss();
         }
      } catch (Exception e) {
         ;
      }

      this.blogDetails.finish();
   }
}
