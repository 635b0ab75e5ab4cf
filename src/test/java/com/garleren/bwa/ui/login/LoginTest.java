/*
 * Drives the login screen end to end against the test backend. It covers the chosen country and
 * the settings it writes, a successful login and what it stores, wrong, empty and offline
 * attempts, and a second account on the same phone. Each test calls AppHost.prepare, registers
 * users with AppHost.account and reaches Login with a country picked through AppHost.login; logIn
 * then fills and submits the form. Results are read from the on-screen alert, the settings store
 * and the local database.
 */
package com.garleren.bwa.ui.login;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.db;
import static com.garleren.bwa.ui.Screens.settings;
import static com.garleren.bwa.ui.Screens.string;
import static com.garleren.bwa.ui.Screens.tap;
import static com.garleren.bwa.ui.Screens.text;
import static host.AppHost.logIn;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.login_sync.MemberLoginSync;
import com.garleren.bwa.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void pickedCountrySetsCountryLocaleAndServers() throws Exception {
        AppHost.prepare();
        // without the host's override the country picks the servers
        System.clearProperty("bwa.server");
        AppHost.login("JP");
        assertEquals("+81", text(R.id.tvLoginSelectedCountryCode));
        InterfaceSettings s = settings();
        // The four settings are joined into one string so a single assertion shows all of them on
        // failure; these are the JP servers chosen once the bwa.server property is cleared.
        assertEquals("JP 81 https://backend-jpn.example https://talk-jpn.example", s.getStringItem("CountryLocale", "") + " "
                + s.getStringItem("CountryCode", "") + " " + s.getStringItem("ApiUrl", "") + " " + s.getStringItem("ApiChatUrl", ""));
    }

    @Test
    public void loginKeepsIdPasswordAndUserThenSyncsAndOpensMain() throws Exception {
        AppHost.prepare();
        AppHost.account("2015550123", "Secret12", "1");
        AppHost.login("US");
        logIn("2015550123", "Secret12");
        // A direct member of this app goes from Login straight to the sync screen and then home,
        // with no consent page in between.
        assertEquals(List.of(MemberLoginSync.class, MainActivity.class), until(MainActivity.class));
        InterfaceSettings s = settings();
        // UseAutoLogin is true here without any tap on chkAutoLogin; the last test taps it once
        // and then finds auto login off.
        assertEquals("2015550123 Secret12 true", s.getStringItem("LoginID", "") + " " + s.getStringItem("LoginPW", "") + " " + s.UseAutoLogin);
        // The UID in the settings must be the one the login stored in Main_UserInfo for this ID.
        assertEquals(s.UID, db("SELECT UID FROM Main_UserInfo WHERE LoginID = ?", "2015550123"));
    }

    @Test
    public void wrongOrEmptyPasswordShowsTheAppsMessageAndStaysOnLogin() throws Exception {
        AppHost.prepare();
        AppHost.account("2015550123", "Secret12", "1");
        AppHost.login("US");
        logIn("2015550123", "Secret13");
        // A wrong password needs the server's answer, so time is run before the alert is read.
        AppHost.run(1000);
        assertEquals(string(R.string.member_112), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // An empty password gets its own message, member_89, not the wrong-password one.
        logIn("2015550123", "");
        assertEquals(string(R.string.member_89), alert());
        assertEquals(Login.class, AppHost.current().getClass());
        // Neither failed attempt leaves a password in the settings.
        assertEquals("", settings().getStringItem("LoginPW", ""));
    }

    @Test
    public void offlineOrUnreachableServerShowsANetworkError() throws Exception {
        AppHost.prepare();
        AppHost.account("2015550123", "Secret12", "1");
        AppHost.login("US");
        // The current network info is kept so it can be restored after the offline attempt.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        // With no active network the login shows network_error_1.
        shadowOf(network).setActiveNetworkInfo(null);
        logIn("2015550123", "Secret12");
        assertEquals(string(R.string.network_error_1), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Network back but the backend stopped: tapping btnLogin resends the ID and password still
        // in the fields, and the unreachable server gives network_error_2 instead.
        shadowOf(network).setActiveNetworkInfo(wifi);
        Backend.stop();
        tap(R.id.btnLogin);
        AppHost.run(1000);
        assertEquals(string(R.string.network_error_2), alert());
        assertEquals(Login.class, AppHost.current().getClass());
    }

    @Test
    public void anotherAccountWipesThisPhonesDataOnlyWhenTheUserAgrees() throws Exception {
        AppHost.prepare();
        AppHost.account("2015550123", "Secret12", "1");
        AppHost.account("2015550124", "Secret12", "1");
        AppHost.login("US");
        // Tapping chkAutoLogin turns auto login off, which is why the relaunch below stops at
        // Login instead of going home.
        tap(R.id.chkAutoLogin);
        logIn("2015550123", "Secret12");
        until(MainActivity.class);
        Screens.exit();
        AppHost.launch(AppHost.launcherIntent());
        until(Login.class);
        // A different account than the one this phone last used is asked about with member_113
        // before anything is wiped.
        logIn("2015550124", "Secret12");
        AppHost.run(1000);
        assertEquals(string(R.string.member_113), alert());
        // Declining leaves the first account's ID in the settings.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("2015550123", settings().getStringItem("LoginID", ""));
        logIn("2015550124", "Secret12");
        AppHost.run(1000);
        assertEquals(string(R.string.member_113), alert());
        // Agreeing wipes the phone's data and logs the second account in.
        answer(AlertDialog.BUTTON_POSITIVE);
        until(MainActivity.class);
        // group_concat joins every LoginID in the table, so this equality also proves the first
        // account's row is gone.
        assertEquals("2015550124", db("SELECT group_concat(LoginID) FROM Main_UserInfo"));
        assertFalse(settings().UseAutoLogin);
    }
}
