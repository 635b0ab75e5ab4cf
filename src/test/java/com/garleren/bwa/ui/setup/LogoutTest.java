/*
 * Logs in, opens settings and confirms the logout alert. It then checks that the app restarts
 * through Intro to Login, that the login ID is kept and the stored password emptied, and that no
 * older screen is left under Login.
 */
package com.garleren.bwa.ui.setup;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.settings;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.Screens.tap;
import static com.garleren.bwa.ui.Screens.text;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.intro.Intro;
import com.garleren.bwa.ui.login.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutClearsThePasswordAndRestartsAtLoginWithoutLoggingIn() throws Exception {
        AppHost.prepare();
        AppHost.account("2015550123", "Secret12", "1");
        AppHost.home("2015550123", "Secret12", "US");
        tap(R.id.tvMainMenu3);
        AppHost.run(300);
        tap(R.id.layoutLogout);
        assertEquals(string(R.string.setup_40), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // until returns the screens that came up on the way, so this also proves the restart
        // passed through Intro and stopped at Login without logging in.
        assertEquals(List.of(Intro.class, Login.class), until(Login.class));
        assertEquals("2015550123", text(R.id.etLoginID));
        // "?" is the fallback for a missing item, so an empty string means the password item is
        // there but cleared.
        assertEquals("", settings().getStringItem("LoginPW", "?"));
        // nothing under Login: the old screens went with the restart
        AppHost.current().onBackPressed();
        // Going back from Login leaves no screen at all, which run reports as null.
        assertEquals(null, AppHost.run(300));
    }
}
