/*
 * Error listener for comment posting. It closes the progress dialog, ignoring any failure in doing
 * so, and shows a short retry toast; the form fields keep their text so the user can resend.
 */
package com.galnotix;

import android.widget.Toast;

class CommentErrorCallback implements com.android.volley.Response.ErrorListener {
	final BlogDetails blogDetails;

	CommentErrorCallback(BlogDetails blogDetails) {
		this.blogDetails = blogDetails;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		
		try {
		    if (blogDetails.progressDialog!=null&&blogDetails.progressDialog.isShowing())    	
		    blogDetails.progressDialog.dismiss();
		} catch (Exception e) {
		}
		Toast.makeText(blogDetails,
				"Please try again!", Toast.LENGTH_SHORT)
				.show();
	}
}
