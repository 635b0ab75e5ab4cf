/*
 * Walks the password reset that starts from Login's forgot-password link, both by SMS code and by
 * email code, against the test backend. start registers the account and reaches the chosen way.
 * confirmCode types and submits a code. newPasswordThenLogIn sets a new password and shows that
 * only it logs in. Backend.lastCode gives the code the backend last issued for the phone, so
 * made-up, expired and fresh codes can be set against each other.
 */
package com.garleren.bwa.ui.member_find_password;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.Screens.tap;
import static com.garleren.bwa.ui.Screens.text;
import static com.garleren.bwa.ui.Screens.type;
import static host.AppHost.logIn;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.login.Login;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.member_input_auth_number.InputAuthNumber;
import com.garleren.bwa.ui.member_input_auth_number.InputAuthNumberEmail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    private static final String PHONE = "2015550123";

    @Test
    public void smsCodeSetsANewPasswordThatLogsInInsteadOfTheOldOne() throws Exception {
        start(R.id.tvAuthSMS);
        type(R.id.etPhoneNumber, PHONE);
        tap(R.id.btnSendAuthNumber);
        until(InputAuthNumber.class);
        // A made-up code is refused with member_23 before the real one is tried.
        confirmCode("000000");
        assertEquals(string(R.string.member_23), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        confirmCode(Backend.lastCode(PHONE));
        newPasswordThenLogIn();
    }

    @Test
    public void emailCodeSetsANewPassword() throws Exception {
        start(R.id.tvAuthEmail);
        type(R.id.etPhoneNumber, PHONE);
        // An address that doesn't belong to the account is refused with member_34; the one
        // accepted below is the phone number at example.com.
        type(R.id.etEmail, "other@example.com");
        tap(R.id.btnSendAuthNumber);
        AppHost.run(1000);
        assertEquals(string(R.string.member_34), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        type(R.id.etEmail, PHONE + "@example.com");
        tap(R.id.btnSendAuthNumber);
        until(InputAuthNumberEmail.class);
        confirmCode(Backend.lastCode(PHONE));
        newPasswordThenLogIn();
    }

    @Test
    public void unknownNumberIsRefusedAndAnExpiredCodeUntilANewOneIsSent() throws Exception {
        start(R.id.tvAuthSMS);
        // A number with no account is refused with member_16.
        type(R.id.etPhoneNumber, "2015550999");
        tap(R.id.btnSendAuthNumber);
        AppHost.run(1000);
        assertEquals(string(R.string.member_16), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        type(R.id.etPhoneNumber, PHONE);
        tap(R.id.btnSendAuthNumber);
        until(InputAuthNumber.class);
        String first = Backend.lastCode(PHONE);
        // the user waits more than the three minutes the code lasts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        // The code that was valid before the wait is now refused with member_91.
        confirmCode(first);
        assertEquals(string(R.string.member_91), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Resending asks for confirmation and issues a new code, which lastCode returns and which
        // reaches SetNewPassword.
        tap(R.id.tvSignUpResendAuth);
        answer(AlertDialog.BUTTON_POSITIVE);
        AppHost.run(1000);
        confirmCode(Backend.lastCode(PHONE));
        assertEquals(SetNewPassword.class, AppHost.current().getClass());
    }

    /** An account, then Login's "Forgot your password?" and the way chosen there. */
    private static void start(int way) throws Exception {
        AppHost.prepare();
        AppHost.account(PHONE, "Secret12", "1");
        AppHost.login("US");
        tap(R.id.tvForgotPassword);
        // Each tap opens a new screen, so a short run lets it start before the next tap.
        AppHost.run(300);
        tap(way);
        AppHost.run(300);
    }

    private static void confirmCode(String code) throws InterruptedException {
        type(R.id.etAuthCode, code);
        tap(R.id.btnConfirm);
        // Confirming goes to the backend, so 1.5 s is run for the reply and any alert or next
        // screen.
        AppHost.run(1500);
    }

    private static void newPasswordThenLogIn() throws InterruptedException {
        type(R.id.etNewPassword, "Newpass34");
        type(R.id.etNewPasswordConfirm, "Newpass34");
        // On the new-password page btnSendAuthNumber is the id of the submit button.
        tap(R.id.btnSendAuthNumber);
        AppHost.run(1000);
        assertEquals(string(R.string.member_115), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        until(Login.class);
        // Back on Login the ID field already holds the phone number.
        assertEquals(PHONE, text(R.id.etLoginID));
        // The old password now fails with member_112, the message any wrong password gets.
        logIn(PHONE, "Secret12");
        AppHost.run(1000);
        assertEquals(string(R.string.member_112), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Only the new password reaches the home screen.
        logIn(PHONE, "Newpass34");
        until(MainActivity.class);
        assertEquals(MainActivity.class, AppHost.current().getClass());
    }
}
