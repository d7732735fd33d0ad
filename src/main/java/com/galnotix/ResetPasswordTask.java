/*
 * Resets the password for one email off the UI thread. A progress dialog that cannot be cancelled
 * stays up while ApiClient runs, and the JSON reply is then turned into a dialog or a status
 * message on the activity. onPreExecute, doInBackground and onPostExecute run in that order. The
 * dialog is stored in the activity's shared progressDialog field, which is the one the post step
 * dismisses.
 */
package com.galnotix;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.flurry.android.FlurryAgent;
import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ResetPasswordTask extends AsyncTask<Void, Void, String> {

    final RegisterActivity activity;

    final String email;

    ResetPasswordTask(RegisterActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    /**
     * Runs on a worker thread; the reply string goes straight to onPostExecute on the UI thread.
     */
    protected String doInBackground(Void... params) {
        return new ApiClient().resetPassword(this.email);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // This overwrites the shared field, so any code that later dismisses
        // activity.progressDialog closes this dialog.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage(AppUtils.formatMessage(this.activity, this.activity.getString(R.string.msgResetingUser)));
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setOwnerActivity(this.activity);
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.show();
        }
    }

    protected void onPostExecute(String response) {
        try {
            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            FlurryAgent.onError("Exception Dialog Dismiss 2", e.getMessage(), e.getClass().getName());
        }
        handleResetResponse(response);
    }

    private void handleResetResponse(String response) {
        // A null reply, a body that is not JSON, or a body with no status leaves the UI unchanged
        // apart from the closed dialog. Exceptions are only printed.
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                try {
                    if (json != null) {
                        String status = json.getString("status");
                        if (status.equalsIgnoreCase("Success")) {
                            this.activity.showMessageDialog(this.activity.getString(R.string.msgReg_ResetPwd), this.activity.getString(R.string.msgReg_ResetPwdDecs), this.email, this.activity.getString(R.string.msgReg_ResetPwdDecs1));
                        } else if (status.equalsIgnoreCase("Fail")) {
                            // For Fail, ERR_3 and ERR_4 show the same no-record dialog. Any other
                            // error code shows nothing, and a missing error_code throws and is
                            // only printed.
                            String errorCode = json.getString("error_code");
                            if (errorCode.equalsIgnoreCase("ERR_3")) {
                                this.activity.showMessageDialog(this.activity.getString(R.string.msgTitlRegInvalidPwd), this.email, this.activity.getString(R.string.msgReg_NoRecordFound), "");
                            } else if (errorCode.equalsIgnoreCase("ERR_4")) {
                                this.activity.showMessageDialog(this.activity.getString(R.string.msgTitlRegInvalidPwd), this.email, this.activity.getString(R.string.msgReg_NoRecordFound), "");
                            }
                        } else {
                            // Any status other than Success or Fail (compared without case) puts
                            // the failed text on the status line instead of showing a dialog.
                            this.activity.statusText.setText(this.activity.getString(R.string.msgReg_Failed));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}
