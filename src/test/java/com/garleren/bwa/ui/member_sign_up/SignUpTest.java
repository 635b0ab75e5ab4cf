/*
 * Follows sign-up from Login with Korea chosen. It goes through the phone number page, the SMS
 * code, the password and the profile, then a guardian's consent for a child and the terms. It ends
 * back on Login, which logs the new account in. The second test covers the refusals on the way: a
 * taken number, and a weak or unmatched password. toPhoneNumberPage and smsCode are the shared
 * steps, and Backend.lastCode supplies the code the backend sent.
 */
package com.garleren.bwa.ui.member_sign_up;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.Screens.tap;
import static com.garleren.bwa.ui.Screens.text;
import static com.garleren.bwa.ui.Screens.type;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.login.Login;
import com.garleren.bwa.ui.login_sync.MemberLoginSync;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.member_input_auth_number.InputAuthNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    @Config(qualifiers = "ko-rKR")
    public void childSignsUpWithAGuardiansConsentThenTheNewAccountLogsIn() throws Exception {
        AppHost.prepare();
        AppHost.login("KR");
        toPhoneNumberPage();
        type(R.id.etSignUpID, "01012345678");
        tap(R.id.btnSignUpNext);
        smsCode("01012345678");
        type(R.id.etPassword, "Secret12");
        type(R.id.etPasswordConfirm, "Secret12");
        tap(R.id.btnNext);
        AppHost.run(300);
        tap(R.id.tvGenderFemale);
        type(R.id.etHeight, "140");
        tap(R.id.tvBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Ten years before this year, on 1 January (month 0 in DatePicker), makes the user a
        // child, so SignUpParentsAgreement comes next.
        picker.updateDate(LocalDate.now().getYear() - 10, 0, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        tap(R.id.btnConfirm);
        assertEquals(SignUpParentsAgreement.class, AppHost.run(300).getClass());
        tap(R.id.cbAgree);
        tap(R.id.btnConfirm);
        assertEquals(SignUpStep4Agree.class, AppHost.run(300).getClass());
        // chkAll ticks every terms box at once.
        tap(R.id.chkAll);
        tap(R.id.btnConfirm);
        AppHost.run(1000);
        // member_122 confirms the new account; accepting it returns to Login.
        assertEquals(string(R.string.member_122), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // back on Login, which logs the new account in
        assertTrue(until(MainActivity.class).containsAll(List.of(Login.class, MemberLoginSync.class)));
        assertEquals(MainActivity.class, AppHost.current().getClass());
    }

    @Test
    public void signUpRefusesATakenNumberAndAWeakOrUnmatchedPassword() throws Exception {
        AppHost.prepare();
        // This account, with country code 82, is the one later refused as already taken.
        AppHost.account("01012345678", "Secret12", "82");
        AppHost.login("KR");
        toPhoneNumberPage();
        // a member of the sister app (data.json), then a member of this one, who goes back to log in
        type(R.id.etSignUpID, "01055550000");
        tap(R.id.btnSignUpNext);
        AppHost.run(1000);
        // A sister-app member gets member_128; the negative answer leaves the user on the phone
        // number page to type another number.
        assertEquals(string(R.string.member_128), alert());
        answer(AlertDialog.BUTTON_NEGATIVE);
        type(R.id.etSignUpID, "01012345678");
        tap(R.id.btnSignUpNext);
        AppHost.run(1000);
        // A member of this app gets member_125; accepting goes back to Login with the number
        // filled in, and toPhoneNumberPage starts sign-up again.
        assertEquals(string(R.string.member_125), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        AppHost.run(300);
        assertEquals("01012345678", text(R.id.etLoginID));
        toPhoneNumberPage();
        type(R.id.etSignUpID, "01087654321");
        tap(R.id.btnSignUpNext);
        smsCode("01087654321");
        type(R.id.etPassword, "secret12");
        type(R.id.etPasswordConfirm, "secret12");
        tap(R.id.btnNext);
        // secret12 is refused with member_42, where Secret12 passes.
        assertEquals(string(R.string.member_42), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Only the first field changes, so the confirmation still holds secret12 and the pair
        // fails with member_43 on the same page.
        type(R.id.etPassword, "Secret12");
        tap(R.id.btnNext);
        assertEquals(string(R.string.member_43), alert());
        assertEquals(SignUpStep1Password.class, AppHost.current().getClass());
    }

    /** A Korean number is verified by the SMS code before the password page. */
    private static void smsCode(String phone) throws InterruptedException {
        // Waits for the code page, types the code the backend last sent this phone, and waits for
        // the password page.
        until(InputAuthNumber.class);
        type(R.id.etAuthCode, Backend.lastCode(phone));
        tap(R.id.btnConfirm);
        until(SignUpStep1Password.class);
    }

    /** From Login: sign up, past the welcome page, to the phone number page. */
    private static void toPhoneNumberPage() throws InterruptedException {
        // The welcome page's btnNext leads on to the phone number page; each run lets the next
        // screen start.
        tap(R.id.btnSignUp);
        AppHost.run(300);
        tap(R.id.btnNext);
        AppHost.run(300);
    }
}
