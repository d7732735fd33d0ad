/*
 * Registration proceeds through chained asynchronous steps rather than one method. Each step hands
 * callback objects built around this activity to ApiClient, LoginManager or GraphRequest, and
 * replies come back into the package-visible handle and check methods. State that links the steps
 * lives in fields: isSignUp is read again when a reply arrives, phoneNumber and signUpReply carry
 * a sign-up into code verification, and progressDialog always holds the most recent spinner.
 * Facebook results arrive only through onActivityResult, which feeds the callbackManager
 * registered in onCreate.
 */
package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign up and sign in: a sign-up checks that the phone is new, creates the account and completes
 * with the code the server sends to the phone by SMS (RegisterTask); a sign-in checks that the
 * phone has an account, then the password. Facebook users register with their Facebook e-mail, or
 * one they are asked for. A signed-in user is kept in the prefs user_id and registered_user.
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this instance, so a
     * newer activity's reference survives an older one's destruction.
     */
    private static RegisterActivity instance;
    public static boolean isRegistrationSuccessful = false;
    public static boolean registerFlag = false;

    /**
     * True means sign-up; the sign-in link flips it, and submit and handleRegisterResponse both
     * branch on it.
     */
    boolean isSignUp = true;
    boolean isDialogShowing = false;
    ProgressDialog progressDialog;
    EasyTracker tracker;
    String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    String osVersion = Build.VERSION.RELEASE;
    String requestTimeStamp = "";
    View signInOptionsView;
    Button submitButton;
    TextView statusText;
    private EditText emailInput, phoneInput, passwordInput, confirmPasswordInput, codeInput;
    /**
     * Set only when a sign-up's phone is confirmed new; verifyCode sends this value along with the
     * entered code.
     */
    private String phoneNumber = "";
    /** The sign-up's reply, stored as the signed-in user once its code is verified (RegisterTask). */
    JSONObject signUpReply;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register);
        instance = this;
        isRegistrationSuccessful = false;
        tracker = EasyTracker.getInstance(this);
        ApiClient.init(this);
        signInOptionsView = findViewById(R.id.fb_login_rl);
        submitButton = (Button) findViewById(R.id.saveButton);
        statusText = (TextView) findViewById(R.id.txtErrorMessage);
        emailInput = (EditText) findViewById(R.id.edtMailId);
        phoneInput = (EditText) findViewById(R.id.et_registercompany);
        passwordInput = (EditText) findViewById(R.id.edtPassword);
        confirmPasswordInput = (EditText) findViewById(R.id.edtConformPassword);
        codeInput = (EditText) findViewById(R.id.edtOTP);
        emailInput.addTextChangedListener(new EmailTextWatcher(this, emailInput));
        submitButton.setOnClickListener(this);
        findViewById(R.id.verifyButton).setOnClickListener(this);
        findViewById(R.id.txtForgotPassword).setOnClickListener(this);
        findViewById(R.id.txtSignIn).setOnClickListener(this);
        findViewById(R.id.login_button).setOnClickListener(this);

        String terms = getString(R.string.terms_of_use), policy = getString(R.string.privacy_policy);
        String agreement = getString(R.string.account_term_msg, terms, policy);
        SpannableString text = new SpannableString(agreement);
        // Span bounds come from indexOf on the formatted text, so each localized agreement must
        // contain both labels verbatim; otherwise indexOf gives -1 and setSpan throws.
        text.setSpan(new RegisterTermsOfUseSpan(this), agreement.indexOf(terms), agreement.indexOf(terms) + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RegisterPrivacyPolicySpan(this), agreement.indexOf(policy), agreement.indexOf(policy) + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView agreementView = (TextView) findViewById(R.id.txtHeaderDesc);
        agreementView.setText(text);
        // Lets the text view pass taps on to the clickable spans set above.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());

        callbackManager = CallbackManager.Factory.create();
        // Results reach FacebookLoginCallback only through this manager, which onActivityResult
        // feeds.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public static RegisterActivity getInstance() {
        return instance;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Clears any earlier message on every click, before the branch runs.
        statusText.setText("");
        if (v.getId() == R.id.txtSignIn) {
            setSignUp(!isSignUp);
        } else if (v.getId() == R.id.login_button) {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } else if (v.getId() == R.id.txtForgotPassword) {
            // A blank or malformed e-mail only shows the message; ResetPasswordTask starts only
            // with a valid, trimmed address.
            if (isValidEmail(emailInput.getText().toString().trim())) {
                new ResetPasswordTask(this, emailInput.getText().toString().trim()).execute();
            } else {
                statusText.setText(getString(R.string.msgRegMailIDBlanck));
            }
        } else if (v.getId() == R.id.verifyButton) {
            verifyCode();
        } else {
            // The only other view given this listener is submitButton.
            submit();
        }
    }

    /** Sign-up shows the phone and confirm fields, sign-in the forgotten-password link. */
    private void setSignUp(boolean signUp) {
        isSignUp = signUp;
        phoneInput.setVisibility(signUp ? View.VISIBLE : View.GONE);
        confirmPasswordInput.setVisibility(signUp ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutForgotPassword).setVisibility(signUp ? View.GONE : View.VISIBLE);
        emailInput.setHint(signUp ? R.string.email : R.string.youremailmobile);
        submitButton.setText(signUp ? R.string.signup : R.string.msgSignInCap);
        ((TextView) findViewById(R.id.txtExistingUser)).setText(signUp ? R.string.msgExistUser : R.string.msgNewUser);
        ((TextView) findViewById(R.id.txtSignIn)).setText(signUp ? R.string.msgSignIn : R.string.signup);
        // The Facebook option stays visible in both modes.
        signInOptionsView.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in order and stop at the first failure, so a valid e-mail with an empty phone
     * reports the phone message even if the passwords also differ. The password is not trimmed, so
     * spaces count toward its length and the match.
     */
    private void submit() {
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (isSignUp) {
            String phone = phoneInput.getText().toString().trim();
            if (!isValidEmail(email)) {
                statusText.setText(getString(R.string.msgRegMailIDBlanck));
            } else if (phone.length() == 0) {
                statusText.setText(getString(R.string.msgRegMailIDPhoneBlanck));
            } else if (password.length() == 0) {
                statusText.setText(getString(R.string.msgRegPassBlanck));
            } else if (confirmPasswordInput.getText().length() == 0) {
                statusText.setText(getString(R.string.msgRegConfPassBlanck));
            } else if (!password.equals(confirmPasswordInput.getText().toString())) {
                statusText.setText(getString(R.string.msgRegPassMismatchBlanck));
            } else {
                checkPhone(phone);
            }
        } else if (email.length() == 0) {
            statusText.setText(getString(R.string.msgRegMailIDPhoneBlanck));
        } else if (password.length() == 0) {
            statusText.setText(getString(R.string.msgRegPassBlanck));
        } else {
            // In sign-in mode, the e-mail field's trimmed text is what goes to checkPhone as the
            // phone value.
            checkPhone(email);
        }
    }

    /**
     * Non-cancelable, so the user cannot back out while a request is pending.
     */
    private void showProgress(int message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(AppUtils.formatMessage(this, getString(message)));
        progressDialog.show();
        isDialogShowing = true;
    }

    private void checkPhone(String phone) {
        showProgress(R.string.screenProcessing);
        // isSignUp is passed into the success callback when the request starts, so the reply is
        // judged by the mode at that moment.
        ApiClient.checkPhone(new PhoneVerificationSuccessCallback(this, phone, isSignUp), new PhoneVerificationErrorCallback(this), phone);
    }

    /** A sign-up needs a new phone number, a sign-in one that has an account. */
    final void handlePhoneVerificationResponse(String response, String phone, Boolean isNewUser) {
        try {
            // Only "1" means an account exists; any other value counts as none, and a missing key
            // throws, showing the failure message.
            boolean exists = new JSONObject(response).getString("phoneExists").equals("1");
            // A new user with a known phone, or a returning user without one, stops with a
            // message; otherwise a new phone signs up and a known one signs in.
            if (isNewUser && exists) {
                statusText.setText(getString(R.string.msgReg_PhoneAlreadyReg));
            } else if (!isNewUser && !exists) {
                statusText.setText(getString(R.string.msgReg_PhonenotAlreadyReg));
            } else if (isNewUser) {
                // Kept for verifyCode, which sends it with the SMS code.
                phoneNumber = phone;
                showProgress(R.string.msgRegCreatingUser);
                // Social type and Facebook id are empty for a phone sign-up.
                sendSignUp(emailInput.getText().toString().trim(), phone, passwordInput.getText().toString(), "", "",
                        new RegisterResponseCallback(this), new RegisterErrorCallback(this));
            } else {
                showProgress(R.string.msgRegSignInUser);
                ApiClient.signIn(new RegisterResponseCallback(this), new RegisterErrorCallback(this), phone, passwordInput.getText().toString());
            }
        } catch (JSONException e) {
            statusText.setText(getString(R.string.msgReg_Failed));
        }
    }

    private void sendSignUp(String email, String phone, String password, String socialType, String facebookId,
                            com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        // Manufacturer, model, SDK level and country code go with every sign-up; device_details is
        // sent empty if it was never stored.
        ApiClient.signUp(listener, errorListener, email, phone, password, socialType, Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.SDK_INT, Locale.getDefault().getCountry(), AppPreferences.getString("device_details", ""),
                "", "", facebookId);
    }

    /** A sign-in is done here; a sign-up goes on with the code sent to the phone. */
    final void handleRegisterResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // status is matched ignoring case; a missing status key throws and ends in the generic
            // failure message.
            if (json.getString("status").equalsIgnoreCase("Success")) {
                if (isSignUp) {
                    // Kept until the code is verified; nothing is saved to prefs yet.
                    signUpReply = json;
                    codeInput.setVisibility(View.VISIBLE);
                    findViewById(R.id.verifyButton).setVisibility(View.VISIBLE);
                    // With submit hidden, the verify button or an incoming SMS code is the only
                    // way forward.
                    submitButton.setVisibility(View.GONE);
                    statusText.setText(getString(R.string.otp_txt1));
                } else {
                    saveUser(json);
                    // A sign-in is complete once the user is saved.
                    finish();
                }
            } else if (!isSignUp) {
                statusText.setText(getString(R.string.msgReg_Either_Mobile_Pwd));
            } else if (json.optString("error_code").equals("ERR_1")) {
                // optString returns empty when error_code is absent, so this check cannot throw.
                statusText.setText(getString(R.string.msgReg_EmailAlreadyReg));
            } else {
                statusText.setText(getString(R.string.msgReg_Failed));
            }
        } catch (JSONException e) {
            statusText.setText(getString(R.string.msgReg_Failed));
        }
    }

    /**
     * user_id is required and throws if absent, while email and phone default to empty;
     * registered_user is written only after user_id succeeded.
     */
    void saveUser(JSONObject json) throws JSONException {
        AppPreferences.putString("user_id", json.getString("user_id"));
        AppPreferences.putString("email_id", json.optString("email"));
        AppPreferences.putString("user_mobile_number", json.optString("phone"));
        AppPreferences.putBoolean("registered_user", true);
    }

    /** The code from the SMS completes the sign-up. */
    public void onSmsCodeReceived(String code) {
        // Filling the field first lets verifyCode read the code from it, and shows the user what
        // was used.
        codeInput.setText(code);
        verifyCode();
    }

    private void verifyCode() {
        showProgress(R.string.screenProcessing);
        // Phone first, then the trimmed code; the phone is the value stored when the sign-up's
        // phone check passed.
        new RegisterTask(this).execute(new String[]{phoneNumber, codeInput.getText().toString().trim()});
    }

    final void handleFacebookLogin(LoginResult loginResult) {
        showProgress(R.string.screenProcessing);
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(this));
        Bundle parameters = new Bundle();
        // Only id, name and email are requested from the profile.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /** A Facebook profile without an e-mail asks the user for one. */
    final void checkUserRegistration(String email, String facebookId, String api) {
        // Closes the spinner from handleFacebookLogin before either continuing or asking for an
        // e-mail.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (email.length() > 0) {
            requestSocialRegister(email, facebookId, api);
            return;
        }
        // Not cancelable by back press or outside touch; key events go to FacebookBackKeyListener.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.request_email_alert_dialog);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new FacebookBackKeyListener(this));
        dialog.findViewById(R.id.btnOk).setOnClickListener(new EmailSubmitClickListener(this, dialog, (EditText) dialog.findViewById(R.id.EmailId_et), facebookId));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new FacebookCancelClickListener(this, dialog));
        dialog.show();
    }

    final void requestSocialRegister(String email, String facebookId, String api) {
        showProgress(R.string.msgRegSignInUser);
        // A social sign-up sends no phone or password; the e-mail and id also travel in the
        // success callback so the reply handler receives them.
        sendSignUp(email, "", "", "Facebook", facebookId, new SocialLoginSuccessCallback(this, email, facebookId), new SocialLoginErrorCallback(this));
    }

    final void handleSocialRegisterResponse(String response, String email, String facebookId) {
        // Success saves the user and closes the screen, as a sign-in does; any other status or
        // malformed JSON shows the generic failure.
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("status").equalsIgnoreCase("Success")) {
                saveUser(json);
                finish();
            } else {
                statusText.setText(getString(R.string.msgReg_Failed));
            }
        } catch (JSONException e) {
            statusText.setText(getString(R.string.msgReg_Failed));
        }
    }

    final boolean isValidEmail(CharSequence email) {
        // Requires a non-empty string matching Android's e-mail pattern; the callers trim before
        // calling.
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A titled message; the three parts are joined by spaces (e.g. text, e-mail, text). */
    final void showMessageDialog(String title, String first, String second, String third) {
        // Trimming removes only the outer spaces: parts "", "mail", "" give "mail", while "Sent",
        // "", "done" keep two inner spaces.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.forgot_alert_dialog);
        ((TextView) dialog.findViewById(R.id.textDialog)).setText(title);
        ((TextView) dialog.findViewById(R.id.textDialogMsg)).setText((first + " " + second + " " + third).trim());
        dialog.findViewById(R.id.btnOk).setOnClickListener(new RegisterMessageOkClickListener(this, dialog));
        dialog.show();
    }
}
