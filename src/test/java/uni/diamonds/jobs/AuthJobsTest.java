/*
 * Drives the app's sign-in, password-reset, registration, e-mail verification and sign-out
 * screens, and checks each result both on screen and in the stub server's store. Tests reach
 * screens either through the inherited signIn helper or by launching an activity directly, then
 * use type, tap, settle and idleUntil to let the network replies arrive before asserting. Store
 * reads are wrapped in synchronized blocks on the store object, so each group of reads sees one
 * consistent state. Registrations for the verification tests are put straight into the store,
 * which skips the sign-up form.
 */
package uni.diamonds.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.prefs.SharedPref;
import uni.diamonds.data.remote.model.SignUp;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.ui.forgot_pwd.ForgotPasswordActivity;
import uni.diamonds.ui.login.LoginActivity;
import uni.diamonds.ui.my_account.UserAccountFragment;
import uni.diamonds.ui.registration.ChangeEmailFragment;
import uni.diamonds.ui.registration.OTPFragment;
import uni.diamonds.ui.registration.VerificationActivity;
import uni.diamonds.ui.registration.sign_up.SignUpActivity;

/** Sign-in, password, registration and sign-out jobs. */
public class AuthJobsTest extends SignedInJobs {

    /**
     * Returns the error text of the TextInputLayout with that id. A field with no error gives
     * null, so the callers' toString then throws and the test fails.
     */
    private static CharSequence errorOf(android.app.Activity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    /** Opens the picker of a sign-up field and taps the option with that text. */
    private static void pick(SignUpActivity signUp, int fieldId, String option) {
        tap(signUp, fieldId);
        pickOption(signUp, option);
    }

    /** A pending registration as sign-up leaves it, shown on the verification screen. */
    private static Store.Registration pendingRegistration() {
        // Adds the registration directly to the store under its lock. The verification tests start
        // from a pending request without going through the sign-up form or the network.
        synchronized (server.store()) {
            LinkedHashMap<String, String> fields = new LinkedHashMap<>();
            fields.put("regrequest_email", "newbuyer@example.com");
            return server.store().addRegistration(fields, "newbuyer@example.com");
        }
    }

    /**
     * Builds the Intent the sign-up flow would send, with the request id and token in a SignUp
     * parcel plus the e-mail, and launches VerificationActivity with it. The settle call lets the
     * first fragment draw before the caller inspects the screen.
     */
    private static VerificationActivity verificationScreen(Store.Registration r) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class);
        intent.putExtra(VerificationActivity.SIGN_UP_INFO, new SignUp(r.requestId, r.token));
        intent.putExtra(VerificationActivity.USER_EMAIL, r.email);
        VerificationActivity screen = launch(VerificationActivity.class, intent);
        settle();
        return screen;
    }

    // The seeded buyer signs in; the drawer lists the user's tradeshows and the session is saved.
    @Test
    public void signInOpensDrawerWithTradeshows() {
        // Signs in through the login screen and returns the DrawerActivity that sign-in starts.
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        String shown = rows((RecyclerView) drawer.findViewById(R.id.rvDrawerItems));
        synchronized (server.store()) {
            StringBuilder tradeshows = new StringBuilder();
            // Builds the expected text from the store's tradeshow names, each followed by " |", so
            // it can be compared with the rows helper's output as a prefix.
            for (String id : server.store().userByEmail("buyer@example.com").tradeshows) {
                tradeshows.append(server.store().tradeshow(id).get("tscat_name").getAsString()).append(" |");
            }
            // The seeded buyer owns exactly three tradeshows. The prefix check below then covers
            // all three rows, in the store's order.
            assertEquals(3, server.store().userByEmail("buyer@example.com").tradeshows.size());
            assertTrue(shown, shown.startsWith(tradeshows.toString()));
        }
        // The token kept in DataManager must be the one written to shared preferences under
        // LOGIN_TOKEN, so the session survives a restart.
        assertEquals(DataManager.getInstance().getToken(), new SharedPref(drawer).getString("LOGIN_TOKEN"));
        synchronized (server.store()) {
            // The saved token must resolve on the server to the same buyer, which proves it is a
            // live session and not just any string.
            assertEquals(server.store().userByEmail("buyer@example.com"), server.store().userByToken(DataManager.getInstance().getToken()));
        }
    }

    // A wrong password shows the server's message and keeps the user on the login screen.
    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etLoginEmail, "buyer@example.com");
        type(login, R.id.etLoginPwd, "Wrong1234");
        tap(login, R.id.btnLogin);
        // The login reply is asynchronous, so the test polls until a toast appears instead of
        // reading it right after the tap.
        idleUntil(() -> !toast().isEmpty());
        assertEquals("The e-mail or password is incorrect.", toast());
        // A null from nextStarted means no activity was started, so the user stays on the login
        // screen.
        assertNull(nextStarted(login));
    }

    // Check: a malformed e-mail is marked on the field and nothing is sent.
    @Test
    public void malformedEmailIsNotSent() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etLoginEmail, "buyer.example.com");
        type(login, R.id.etLoginPwd, "Buyer1234");
        tap(login, R.id.btnLogin);
        // settle gives any request a chance to go out. A session count of zero afterwards shows
        // that validation stopped the sign-in before it reached the server.
        settle();
        assertEquals(login.getString(R.string.invalid_email), errorOf(login, R.id.tilEmail).toString());
        synchronized (server.store()) {
            assertEquals(0, server.store().sessionCount(server.store().userByEmail("buyer@example.com")));
        }
    }

    // The reset link goes out by mail and the server's message is shown; a malformed
    // address is marked on the field.
    @Test
    public void forgotPasswordMailsResetLink() {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class);
        type(forgot, R.id.etForgotEmail, "buyer@example");
        tap(forgot, R.id.btnForgotPwd);
        // The error is read right after the tap without waiting, because the address is checked on
        // the device before any request is made.
        assertEquals(forgot.getString(R.string.invalid_email), errorOf(forgot, R.id.tilForgotEmail).toString());

        type(forgot, R.id.etForgotEmail, "buyer@example.com");
        tap(forgot, R.id.btnForgotPwd);
        // Reuses the same screen with a valid address. The field's earlier error does not stop the
        // second submit.
        idleUntil(() -> !toast().isEmpty());
        assertEquals("We have sent a link to reset your password to buyer@example.com.", toast());
        synchronized (server.store()) {
            assertEquals("Reset your password", server.store().lastMailTo("buyer@example.com").subject);
            // Exactly one reset is recorded, which shows the malformed first attempt created none.
            assertEquals(1, server.store().passwordResets().size());
        }
    }

    // The form's pickers are filled from the server; Register records the request and opens
    // the verification screen for it.
    @Test
    public void registrationRequestOpensVerification() {
        SignUpActivity signUp = launch(SignUpActivity.class);
        // settle lets the picker options load from the server before any pick is made.
        settle();
        type(signUp, R.id.etFirstName, "Nora");
        type(signUp, R.id.etLastName, "Newman");
        type(signUp, R.id.etEmail, "nora@example.com");
        type(signUp, R.id.etMobile, "+32 470 000 000");
        type(signUp, R.id.etCompany, "Nora Gems");
        pick(signUp, R.id.etEntityType, "Limited company");
        pick(signUp, R.id.etCountry, "Belgium");
        pick(signUp, R.id.etUserType, "Buyer");
        pick(signUp, R.id.etBusinessType, "Retailer");
        // Checks that picking an option writes its label into the field.
        assertEquals("Belgium", ((TextView) signUp.findViewById(R.id.etCountry)).getText().toString());
        tap(signUp, R.id.btnRegister);
        // A one-element array lets the lambda store the started Intent, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(signUp)) != null);

        assertEquals(VerificationActivity.class.getName(), next[0].getComponent().getClassName());
        // The SignUp parcel carries the request id, which is used to find the stored registration.
        SignUp sent = next[0].getParcelableExtra(VerificationActivity.SIGN_UP_INFO);
        synchronized (server.store()) {
            Store.Registration r = server.store().registration(sent.getRequestId());
            assertEquals("nora@example.com", r.email);
            // The store keeps the picked country and entity type as ids, not as the labels shown
            // in the pickers.
            assertEquals("21", r.fields.get("regrequest_country_id"));
            assertEquals("3", r.fields.get("regrequest_company_type"));
            assertEquals("Your verification code", server.store().lastMailTo("nora@example.com").subject);
        }
    }

    // Check: a malformed e-mail is marked on the field and no request is made.
    @Test
    public void registrationWithMalformedEmailIsNotSent() {
        SignUpActivity signUp = launch(SignUpActivity.class);
        settle();
        type(signUp, R.id.etFirstName, "Nora");
        type(signUp, R.id.etLastName, "Newman");
        type(signUp, R.id.etEmail, "nora@");
        type(signUp, R.id.etMobile, "+32 470 000 000");
        type(signUp, R.id.etCompany, "Nora Gems");
        pick(signUp, R.id.etEntityType, "Limited company");
        pick(signUp, R.id.etCountry, "Belgium");
        pick(signUp, R.id.etUserType, "Buyer");
        pick(signUp, R.id.etBusinessType, "Retailer");
        tap(signUp, R.id.btnRegister);
        // Unlike the valid case, nothing async should happen here. settle is enough before
        // checking that no registration exists.
        settle();
        assertEquals(signUp.getString(R.string.invalid_email), errorOf(signUp, R.id.tilEmail).toString());
        synchronized (server.store()) {
            assertTrue(server.store().registrations().isEmpty());
        }
    }

    // The mailed code verifies the address and returns to the login screen; a wrong code
    // shows the server's message; Resend mails a new code.
    @Test
    public void verificationCodeConfirmsRegistration() {
        Store.Registration r = pendingRegistration();
        VerificationActivity screen = verificationScreen(r);
        assertTrue(texts(screen.findViewById(R.id.flContainer)).contains("newbuyer@example.com"));

        // Picks a code that cannot equal the real one. If the store's code happens to be "000000",
        // "111111" is typed instead.
        type(screen, R.id.etVerficationCode, "000000".equals(r.code) ? "111111" : "000000");
        tap(screen, R.id.btnSubmitRequest);
        idleUntil(() -> dialogText().contains("The verification code is not correct."));
        // Dismisses the error dialog so later steps tap the screen beneath it and later dialogText
        // calls do not match it again.
        ShadowDialog.getLatestDialog().dismiss();

        tap(screen, R.id.tvResendOTP);
        idleUntil(() -> !toast().isEmpty());
        assertEquals("We have sent a new verification code to newbuyer@example.com.", toast());
        synchronized (server.store()) {
            // r.code is read after the resend, so this checks that the latest mail to the address
            // carries whatever code the store holds then.
            assertTrue(server.store().lastMailTo("newbuyer@example.com").body.contains(r.code));
        }

        // The correct code is typed last. The earlier wrong code and the resend must not block a
        // later successful verification.
        type(screen, R.id.etVerficationCode, r.code);
        tap(screen, R.id.btnSubmitRequest);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(screen)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // verified is set on the same Registration object the store keeps, so the test can read it
        // directly.
        assertTrue(r.verified);
    }

    // A new address (typed twice) replaces the request's e-mail and the code screen shows
    // it; a confirmation that differs is marked and not sent.
    @Test
    public void changeEmailMovesRequestToNewAddress() {
        Store.Registration r = pendingRegistration();
        VerificationActivity screen = verificationScreen(r);
        tap(screen, R.id.tvChangeEmail);
        settle();
        type(screen, R.id.etNewEmail, "nora.new@example.com");
        type(screen, R.id.etCofirmNewEmail, "nora.old@example.com");
        tap(screen, R.id.btnChangeEmail);
        // The mismatch is caught on the device: the error is read at once and the stored e-mail is
        // still the old one.
        assertEquals(screen.getString(R.string.email_mismatch), errorOf(screen, R.id.tilConfirmNewEmail).toString());
        assertEquals("newbuyer@example.com", r.email);

        type(screen, R.id.etCofirmNewEmail, "nora.new@example.com");
        tap(screen, R.id.btnChangeEmail);
        // Waits until the change-email fragment has been removed, which follows a successful
        // reply. settle then lets the OTP fragment and the toast appear.
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(ChangeEmailFragment.TAG) == null);
        settle();
        assertEquals("We have sent a verification code to nora.new@example.com.", toast());
        synchronized (server.store()) {
            assertEquals("nora.new@example.com", r.email);
            assertEquals("Your verification code", server.store().lastMailTo("nora.new@example.com").subject);
        }
        Fragment otp = screen.getSupportFragmentManager().findFragmentByTag(OTPFragment.TAG);
        // The OTP fragment must now show the new address. Its text is passed as the message so a
        // failure shows what was displayed.
        assertTrue(texts(otp.requireView()), texts(otp.requireView()).contains("nora.new@example.com"));
    }

    // Logout asks first (No keeps the session); Yes ends the session on the server, clears
    // the saved session and opens the login screen.
    @Test
    public void logoutEndsSession() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        Store.User buyer;
        synchronized (server.store()) {
            buyer = server.store().userByEmail("buyer@example.com");
        }
        openRow(drawer, drawer.getString(R.string.logout));
        assertTrue(dialogText().contains(drawer.getString(R.string.logout_confirm_msg)));
        // button2 is the AlertDialog's negative button, here "No". It must leave the server
        // session in place.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        settle();
        assertEquals(1, server.store().sessionCount(buyer));

        openRow(drawer, drawer.getString(R.string.logout));
        // button1 is the positive button, here "Yes", which starts the logout request and, on
        // success, the login screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(drawer)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(0, server.store().sessionCount(buyer));
        SharedPref prefs = new SharedPref(drawer);
        // Logout clears the saved values to empty strings, and the assertion expects that.
        assertEquals("", prefs.getString("LOGIN_TOKEN"));
        assertEquals("", prefs.getString("USER_NAME"));
        assertFalse(drawer.isUserLoggedIn());
    }

    // When the server no longer knows the session, the next call logs the user out with the
    // session-expired message.
    @Test
    public void expiredSessionLogsOut() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        synchronized (server.store()) {
            // Ends the session only on the server. The app still holds the token and finds out on
            // its next call.
            server.store().revokeToken(DataManager.getInstance().getToken());
        }
        // Tapping the user entry in the drawer header opens the account page. Its request carries
        // the revoked token and triggers the session-expired logout.
        drawer.navigationView.getHeaderView(0).findViewById(R.id.llUser).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(drawer)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(drawer.getString(R.string.msg_session_expired), toast());
        assertEquals("", new SharedPref(drawer).getString("LOGIN_TOKEN"));
        // The account fragment stays in the container after the logout, which shows that the
        // logout came from that fragment's request.
        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UserAccountFragment);
    }

    // Rule: the server refuses a registration for an address already in use, and the form shows
    // its message.
    @Test
    public void registrationOfKnownEmailShowsServerMessage() {
        SignUpActivity signUp = launch(SignUpActivity.class);
        settle();
        type(signUp, R.id.etFirstName, "Bella");
        type(signUp, R.id.etLastName, "Buyer");
        type(signUp, R.id.etEmail, "buyer@example.com");
        type(signUp, R.id.etMobile, "+1 212 555 0101");
        type(signUp, R.id.etCompany, "Bright Jewels Ltd");
        pick(signUp, R.id.etEntityType, "Limited company");
        pick(signUp, R.id.etCountry, "United States");
        pick(signUp, R.id.etUserType, "Buyer");
        pick(signUp, R.id.etBusinessType, "Wholesaler");
        tap(signUp, R.id.btnRegister);
        // A refused registration is shown in a dialog, not a toast, and no verification screen is
        // started.
        idleUntil(() -> dialogText().contains("This e-mail address is already registered."));
        assertNull(nextStarted(signUp));
        synchronized (server.store()) {
            assertTrue(server.store().registrations().isEmpty());
        }
    }

    // Rule: logging out of a session the server has already ended still signs the user out here.
    @Test
    public void logoutOfEndedSessionSignsOut() {
        DrawerActivity drawer = signIn("buyer@example.com", "Buyer1234");
        synchronized (server.store()) {
            // Revokes the token before logout, so the logout request itself meets an unknown
            // session.
            server.store().revokeToken(DataManager.getInstance().getToken());
        }
        openRow(drawer, drawer.getString(R.string.logout));
        // Confirms logout. Even though the server rejects the token, the app must still clear the
        // session and show the login screen.
        inDialog(drawer.getString(R.string.dialog_yes));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(drawer)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(drawer.getString(R.string.msg_session_expired), toast());
        assertEquals("", new SharedPref(drawer).getString("LOGIN_TOKEN"));
    }
}
