/*
 * Tests of the launcher's intro screen. On a first run it sets up tables, settings and a
 * notification channel, then moves on to permission info. With a stored login, a relaunch goes
 * straight to MainActivity. When the server is down, the relaunch alerts and lands on the login
 * screen.
 */
package com.garleren.bwa.ui.intro;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.db;
import static com.garleren.bwa.ui.Screens.settings;
import static com.garleren.bwa.ui.Screens.string;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.NotificationManager;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.login.Login;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.permission.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void launcherStartsIntroWhichDoesTheHousekeepingThenMovesOnToPermissionInfoOnAFirstRun() throws Exception {
        // prepare returns the stub server's address, checked below against ApiUrl.
        String server = AppHost.prepare();
        assertEquals(Intro.class, AppHost.launch(AppHost.launcherIntent()).getClass());
        // The intro moves on within 3 s.
        assertEquals(PermissionInfo.class, AppHost.run(3000).getClass());
        // After the housekeeping, App_Days holds 31 rows.
        assertEquals("31", db("SELECT count(*) FROM App_Days"));
        // The InBody_BCA table's schema must include the BSMI column.
        assertEquals("1", db("SELECT count(*) FROM sqlite_master WHERE name = 'InBody_BCA' AND sql LIKE '%BSMI%'"));
        InterfaceSettings s = settings();
        // A first run gets US defaults: country code 1, lbs and inch, and the stub server as
        // ApiUrl.
        assertEquals("US 1 lbs inch " + server, s.CountryLocale + " " + s.CountryCode + " " + s.UnitWeight + " " + s.UnitHeight + " " + s.ApiUrl);
        // the versions come from the backend's data.json
        assertEquals("1 1", s.getStringItem("InBodyExplainVersion", "") + " " + s.getStringItem("InBodyResultsSheetVersion", ""));
        // The intro creates this notification channel.
        assertNotNull(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getNotificationChannel("10000000002"));
    }

    @Test
    public void storedLoginLogsInOnStartWithoutTheLoginScreen() throws Exception {
        AppHost.prepare();
        AppHost.account("2015550123", "Secret12", "1");
        AppHost.home("2015550123", "Secret12", "US");
        // No activity may remain after the exit, so the launch really starts from scratch.
        Screens.exit();
        assertNull(AppHost.current());
        AppHost.launch(AppHost.launcherIntent());
        // The list that until returns must be exactly MainActivity's class.
        assertEquals(List.of(MainActivity.class), until(MainActivity.class));
    }

    @Test
    public void storedLoginWithTheServerDownAlertsAndGoesToTheLoginScreen() throws Exception {
        AppHost.prepare();
        AppHost.account("2015550123", "Secret12", "1");
        AppHost.home("2015550123", "Secret12", "US");
        Screens.exit();
        // The backend stops only after the account is stored, so only the relaunch's login meets
        // the outage.
        Backend.stop();
        AppHost.launch(AppHost.launcherIntent());
        AppHost.run(3000);
        assertEquals(string(R.string.network_error_1), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Confirming the network alert leaves the Login screen in front.
        assertEquals(Login.class, AppHost.current().getClass());
    }
}
