/*
 * Shows or hides the sign-in options panel as the email field changes, but only while the activity
 * is not in sign-up mode, and only after each edit is done.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

class EmailTextWatcher implements TextWatcher {

    final RegisterActivity activity;

    final EditText emailInput;

    EmailTextWatcher(RegisterActivity activity, EditText editText) {
        this.activity = activity;
        this.emailInput = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String email = this.emailInput.getText().toString().toLowerCase(Locale.getDefault());
        if (!this.activity.isSignUp) {
            // Text that is only whitespace counts as empty because of the trim. Typing "a" hides
            // the panel. Erasing back to "" shows it again only when the submit button's label is
            // the sign-in text, so other button states leave it hidden.
            if (email.trim().length() > 0) {
                this.activity.signInOptionsView.setVisibility(View.GONE);
            } else if (this.activity.submitButton.getText().toString().equals(this.activity.getString(R.string.msgSignInCap))) {
                this.activity.signInOptionsView.setVisibility(View.VISIBLE);
            }
        }
    }
}
