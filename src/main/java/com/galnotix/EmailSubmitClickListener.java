/*
 * Handles the submit button of a dialog that asks for an email to finish a social sign-up. It
 * checks the trimmed input through the activity, then either closes the dialog and starts the
 * register request or shows an error line inside the dialog.
 */
package com.galnotix;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class EmailSubmitClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    final Dialog dialog;

    final EditText emailInput;

    final String socialData;

    EmailSubmitClickListener(RegisterActivity activity, Dialog dialog, EditText emailInput, String socialData) {
        this.activity = activity;
        this.dialog = dialog;
        this.emailInput = emailInput;
        this.socialData = socialData;
    }

    @Override
    public void onClick(View view) {
        ((TextView) this.dialog.findViewById(R.id.textMsg)).setVisibility(View.GONE);
        System.out.println("inside custom add " + this.emailInput.getText().toString().trim());
        if (this.activity.isValidEmail(this.emailInput.getText().toString().trim())) {
            this.dialog.dismiss();
            // The dialog closes before the request starts. The trimmed email, the social data
            // given at construction and the fixed label are passed on.
            this.activity.requestSocialRegister(this.emailInput.getText().toString().trim(), this.socialData, "API2");
            this.activity.tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Facebook", "Email request", "OK", null).build());
            return;
        }
        ((TextView) this.dialog.findViewById(R.id.textMsg)).setVisibility(View.VISIBLE);
        ((TextView) this.dialog.findViewById(R.id.textMsg)).setText(this.activity.getResources().getString(R.string.msgRegMailIDBlanck));
    }
}
