/*
 * Drives the registration screen under Robolectric against the shared local server from AppTest,
 * covering sign-up, sign-in, password reset, Facebook login and SMS code entry. Each test opens a
 * fresh RegisterActivity through open(), and the view helpers all read the shared screen field, so
 * open() must run before type() or status(). Results are checked on the screen, in AppPreferences,
 * and in the server's stored JSON read back through server.get(). Server replies arrive
 * asynchronously, so every check that depends on a request goes through waitFor rather than
 * asserting right after a click.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.galnotix.utils.AppPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * Activity under test, replaced by each open() call, so the helpers always act on the most
     * recently opened screen.
     */
    private RegisterActivity screen;

    /**
     * Clears the Facebook test profile after every test so that a user set in one test cannot log
     * in during the next.
     */
    @After
    public void signOutOfFacebook() {
        LoginManager.setTestUser(null);
    }

    private RegisterActivity open() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the helpers look them up.
        screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        return screen;
    }

    /**
     * A view id that is not an EditText fails here with a ClassCastException.
     */
    private void type(int viewId, String text) {
        ((EditText) screen.findViewById(viewId)).setText(text);
    }

    private String status() {
        // The status line carries both local validation messages and server replies, and the
        // assertions compare it with string resources.
        return screen.statusText.getText().toString();
    }

    /**
     * Scans the stored users in server order and returns the first whose field equals value, or
     * null when none does; a user without the key makes get() return null and getAsString() throw.
     */
    private JsonObject user(String key, String value) {
        for (JsonElement user : server.get("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get(key).getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** Fills in the sign-up form and submits it; true once the code field shows. */
    private boolean signUp(String email, String phone) throws Exception {
        open();
        type(R.id.edtMailId, email);
        type(R.id.et_registercompany, phone);
        type(R.id.edtPassword, "pass123");
        type(R.id.edtConformPassword, "pass123");
        screen.submitButton.performClick();
        // Success is judged only by the code field becoming visible, and waitFor returns false
        // after its deadline, which callers turn into a failed assertTrue.
        return waitFor(() -> screen.findViewById(R.id.edtOTP).getVisibility() == View.VISIBLE);
    }

    /**
     * Switches to sign-in mode through the sign-in link before typing, so only the login and
     * password fields are filled; waiting for the result is left to the caller.
     */
    private void signIn(String login, String password) {
        open();
        screen.findViewById(R.id.txtSignIn).performClick();
        type(R.id.edtMailId, login);
        type(R.id.edtPassword, password);
        screen.submitButton.performClick();
    }

    @Test
    public void signUpCreatesTheAccountAndSignInChecksThePassword() throws Exception {
        assertTrue(signUp("lena@mail.example", "9800000010"));
        // The phone number is the lookup key for the new account, and its stored email must match
        // the one typed.
        JsonObject created = user("phone", "9800000010");
        assertEquals("lena@mail.example", created.get("email").getAsString());

        // A wrong password keeps the user signed out: the sign-in options are hidden and
        // registered_user stays false until the right password is resubmitted on the same screen.
        signIn("9800000010", "wrong");
        assertEquals(View.GONE, screen.signInOptionsView.getVisibility());
        assertTrue(waitFor(() -> status().equals(screen.getString(R.string.msgReg_Either_Mobile_Pwd))));
        assertFalse(AppPreferences.getBoolean("registered_user", false));
        type(R.id.edtPassword, "pass123");
        screen.submitButton.performClick();
        // A correct password finishes the activity and stores the server's user_id locally, so the
        // preferences and the server record agree.
        assertTrue(waitFor(() -> screen.isFinishing()));
        assertTrue(AppPreferences.getBoolean("registered_user", false));
        assertEquals(created.get("user_id").getAsString(), AppPreferences.getString("user_id", ""));
    }

    @Test
    public void signUpAndSignInAreRefusedForBadInputAndForTheWrongPhone() throws Exception {
        open();
        type(R.id.edtMailId, "sam@mail.example");
        type(R.id.et_registercompany, "9800000011");
        type(R.id.edtPassword, "pass123");
        type(R.id.edtConformPassword, "pass124");
        // A mismatched confirmation is refused locally, so the status is asserted at once without
        // waitFor.
        screen.submitButton.performClick();
        assertEquals(screen.getString(R.string.msgRegPassMismatchBlanck), status());
        // The test relies on this phone already being registered in the server's default data, so
        // the second submit is refused by the server and no user with the new email is stored.
        type(R.id.et_registercompany, "9800000001");
        type(R.id.edtConformPassword, "pass123");
        screen.submitButton.performClick();
        assertTrue(waitFor(() -> status().equals(screen.getString(R.string.msgReg_PhoneAlreadyReg))));
        assertEquals(null, user("email", "sam@mail.example"));

        // A phone absent from the server data gets the not-registered message on sign-in.
        signIn("9800000099", "pass123");
        assertTrue(waitFor(() -> status().equals(screen.getString(R.string.msgReg_PhonenotAlreadyReg))));
    }

    @Test
    public void passwordResetTellsAKnownEmailApartFromAnUnknownOne() throws Exception {
        // Used only to reach sign-in mode; the result of its submit with empty fields is not
        // checked.
        signIn("", "");
        type(R.id.edtMailId, "asha@mail.example");
        screen.findViewById(R.id.txtForgotPassword).performClick();
        // The latest dialog is accepted only once it has the message view, so any other dialog
        // shown while the request is pending is skipped.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textDialogMsg) != null));
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.msgReg_ResetPwd), ((TextView) sent.findViewById(R.id.textDialog)).getText().toString());
        assertTrue(((TextView) sent.findViewById(R.id.textDialogMsg)).getText().toString().contains("asha@mail.example"));
        // The known address is recorded as the first reset request; the unknown address later adds
        // none, as the final size check of 1 confirms.
        assertEquals("asha@mail.example", server.get("passwordResets").getAsJsonArray().get(0).getAsJsonObject().get("email").getAsString());
        // Closing the first dialog before the second request lets the later wait tell the new
        // dialog apart by identity.
        sent.findViewById(R.id.btnOk).performClick();
        assertFalse(sent.isShowing());

        type(R.id.edtMailId, "nobody@mail.example");
        screen.findViewById(R.id.txtForgotPassword).performClick();
        // Comparing by identity with the first dialog ensures the assertions read the reply to the
        // second request.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != sent && ShadowDialog.getLatestDialog().findViewById(R.id.textDialog) != null));
        Dialog unknown = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.msgTitlRegInvalidPwd), ((TextView) unknown.findViewById(R.id.textDialog)).getText().toString());
        // The unknown-address message is the typed email, one space, then the no-record text.
        assertEquals("nobody@mail.example " + screen.getString(R.string.msgReg_NoRecordFound), ((TextView) unknown.findViewById(R.id.textDialogMsg)).getText().toString());
        assertEquals(1, server.get("passwordResets").getAsJsonArray().size());
    }

    @Test
    public void facebookLoginRegistersWithTheProfileEmailOrAsksForOne() throws Exception {
        // A test profile that carries an email registers and finishes without asking anything.
        LoginManager.setTestUser("{\"id\":\"3003\",\"email\":\"nina@mail.example\",\"name\":\"Nina\"}");
        open().findViewById(R.id.login_button).performClick();
        assertTrue(waitFor(() -> screen.isFinishing()));
        assertEquals("nina@mail.example", user("facebookId", "3003").get("email").getAsString());
        assertEquals(user("facebookId", "3003").get("user_id").getAsString(), AppPreferences.getString("user_id", ""));

        // A profile without an email field makes the screen ask for one in a dialog.
        LoginManager.setTestUser("{\"id\":\"3004\",\"name\":\"Omar\"}");
        open().findViewById(R.id.login_button).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.EmailId_et) != null));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.EmailId_et)).setText("omar@");
        // An incomplete address is refused inside the dialog through its textMsg view, so the
        // assertion needs no wait.
        ask.findViewById(R.id.btnOk).performClick();
        assertEquals(screen.getString(R.string.msgRegMailIDBlanck), ((TextView) ask.findViewById(R.id.textMsg)).getText().toString());
        ((EditText) ask.findViewById(R.id.EmailId_et)).setText("omar@mail.example");
        ask.findViewById(R.id.btnOk).performClick();
        assertTrue(waitFor(() -> screen.isFinishing()));
        assertEquals("omar@mail.example", user("facebookId", "3004").get("email").getAsString());
    }

    @Test
    public void theSmsCodeReachesTheLiveScreenAndCompletesTheSignUp() throws Exception {
        assertTrue(signUp("tara@mail.example", "9800000012"));
        JsonObject sms = null;
        // Keeps the last SMS sent to this phone; later matches overwrite earlier ones, so the
        // newest message wins.
        for (JsonElement sent : server.get("smsMessages").getAsJsonArray()) {
            sms = sent.getAsJsonObject().get("phone").getAsString().equals("9800000012") ? sent.getAsJsonObject() : sms;
        }

        // A sender other than the one the server used is ignored, and the code field stays empty.
        receiveSms("ADVERT", sms.get("message").getAsString());
        assertEquals("", ((EditText) screen.findViewById(R.id.edtOTP)).getText().toString());
        // The server's sender with an AD- prefix is accepted; the code is filled in and
        // verification completes without a click on verify.
        receiveSms("AD-" + sms.get("sender").getAsString(), sms.get("message").getAsString());
        assertEquals(sms.get("code").getAsString(), ((EditText) screen.findViewById(R.id.edtOTP)).getText().toString());
        assertTrue(waitFor(() -> screen.isFinishing()));
        // isRegistrationSuccessful is static and carries across tests, so this test and the
        // wrong-code test each assert its value after finishing.
        assertTrue(RegisterActivity.isRegistrationSuccessful);
        assertTrue(user("phone", "9800000012").get("verified").getAsBoolean());
        assertTrue(AppPreferences.getBoolean("registered_user", false));
        assertEquals(user("phone", "9800000012").get("user_id").getAsString(), AppPreferences.getString("user_id", ""));
    }

    @Test
    public void aWrongSmsCodeLeavesTheNewUserSignedOut() throws Exception {
        // A wrong code still finishes the screen, but registration is marked failed, no user_id is
        // stored, and the server keeps the account unverified.
        assertTrue(signUp("uma@mail.example", "9800000013"));
        assertFalse(AppPreferences.getBoolean("registered_user", false));
        type(R.id.edtOTP, "wrong");
        screen.findViewById(R.id.verifyButton).performClick();
        assertTrue(waitFor(() -> screen.isFinishing()));
        assertFalse(RegisterActivity.isRegistrationSuccessful);
        assertFalse(AppPreferences.getBoolean("registered_user", false));
        assertEquals("", AppPreferences.getString("user_id", ""));
        assertFalse(user("phone", "9800000013").get("verified").getAsBoolean());
    }

    /**
     * Builds one SMS PDU from the sender and body, broadcasts it as SMS_RECEIVED, then idles the
     * main looper so the screen's receiver runs before the caller asserts.
     */
    private void receiveSms(String sender, String body) throws Exception {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The sender length byte is derived from the character count: the sender ADVERT has 6
        // characters, which gives (6*7+3)/4 = 11.
        pdu.write(new byte[]{0x00, 0x04, (byte) ((sender.length() * 7 + 3) / 4), (byte) 0xD0});
        pdu.write(septets(sender));
        // The final byte is the body length in characters, not in packed bytes, so only bodies of
        // up to 255 characters fit in it.
        pdu.write(new byte[]{0x00, 0x00, 0x52, 0x21, 0x41, 0x21, 0x00, 0x00, 0x00, (byte) body.length()});
        pdu.write(septets(body));
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu.toByteArray()});
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** GSM 7-bit packing; letters, digits, space and ':' have their ASCII values there. */
    private static byte[] septets(String text) {
        // Rounds the bit count up to whole bytes: 3 characters take 21 bits, so (21+7)/8 = 3
        // bytes.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int bit = 0; bit < text.length() * 7; bit++) {
            // Bit n of the output is bit n%7 of character n/7, low bit first; only bits 0 to 6 of
            // each char are read, so anything above 127 loses its high bit.
            if (((text.charAt(bit / 7) >> (bit % 7)) & 1) != 0) {
                packed[bit / 8] |= 1 << (bit % 8);
            }
        }
        return packed;
    }
}
