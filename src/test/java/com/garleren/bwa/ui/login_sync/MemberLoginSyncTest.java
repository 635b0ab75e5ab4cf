/*
 * Checks the sync screen that runs after login. It covers what the first sync downloads, and how a
 * measurement waiting in Sync_Upload is uploaded on the next start. A wiped phone must get that
 * measurement back from the server, and losing the server mid-sync must show an error.
 * AppHost.home logs in and runs through to the home screen. Measurements are planted directly into
 * the local SQLite tables the app reads.
 */
package com.garleren.bwa.ui.login_sync;

import static com.garleren.bwa.ui.Screens.alert;
import static com.garleren.bwa.ui.Screens.answer;
import static com.garleren.bwa.ui.Screens.db;
import static com.garleren.bwa.ui.Screens.settings;
import static com.garleren.bwa.ui.Screens.string;
import static host.AppHost.logIn;
import static host.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.garleren.base.BaseTestSupport;
import com.garleren.base.database.DatabaseOpenHelper;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.intro.Intro;
import com.garleren.bwa.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MemberLoginSyncTest {
    private static final String PHONE = "2015550123";

    @Test
    public void loginSyncDownloadsTheAccountAndUploadsWaitingMeasurements() throws Exception {
        AppHost.prepare();
        AppHost.account(PHONE, "Secret12", "1");
        // AppHost.home takes the account through Login and its first sync to the home screen.
        AppHost.home(PHONE, "Secret12", "US");
        // the first sync on this phone: the user's record, the interpretation texts, the sync dates
        assertEquals("170", db("SELECT Height FROM Main_UserInfo WHERE UID = ?", settings().UID));
        assertEquals("2", db("SELECT count(*) FROM InBody_Interpretation"));
        // LoginSyncDatetime must have moved off this fixed date, and the InBody sync date must be
        // set to the same moment.
        assertNotEquals("1990-01-01 11:11:11", settings().getStringItem("LoginSyncDatetime", ""));
        assertEquals(settings().getStringItem("LoginSyncDatetime", ""), settings().getStringItem("SYNC_DATETIME_INBODY", ""));
        // a measurement whose upload failed waits in Sync_Upload; the next start uploads it
        String key = settings().UID + "_20240501101010";
        SQLiteDatabase local = DatabaseOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The one measurement is written into six tables under the same key and time: BCA, MFA and
        // WC here, ED, IMP and LB in the loop.
        local.execSQL("INSERT INTO InBody_BCA (UID_DATETIMES, DATETIMES, UID) VALUES (?, '20240501101010', ?)", new Object[] {key, settings().UID});
        local.execSQL("INSERT INTO InBody_MFA (UID_DATETIMES, DATETIMES, PWT) VALUES (?, '20240501101010', 70.5)", new Object[] {key});
        local.execSQL("INSERT INTO InBody_WC (UID_DATETIMES, DATETIMES, ResultChild) VALUES (?, '20240501101010', 0)", new Object[] {key});
        for (String table : new String[] {"ED", "IMP", "LB"}) {
            local.execSQL("INSERT INTO InBody_" + table + " (UID_DATETIMES, DATETIMES) VALUES (?, '20240501101010')", new Object[] {key});
        }
        // The Sync_Upload row names the table group and the key with IsUpload 0; after the
        // relaunch the same row must read 1.
        local.execSQL("INSERT INTO Sync_Upload VALUES ('InBody_Data_Tables', ?, 0)", new Object[] {key});
        Screens.exit();
        AppHost.launch(AppHost.launcherIntent());
        // Auto login is on, so the relaunch goes through the sync screen to home without Login.
        assertEquals(List.of(MemberLoginSync.class, MainActivity.class), until(MainActivity.class));
        assertEquals("1", db("SELECT IsUpload FROM Sync_Upload WHERE PKValue = ?", key));
        // on a phone without the app's data the login sync brings the measurement back
        Screens.exit();
        Application app = RuntimeEnvironment.getApplication();
        // Deleting the database and clearing the smfactory preferences removes the app's data;
        // dropping the singletons keeps cached database and settings instances from carrying the
        // old data over.
        app.deleteDatabase("InBodyDB_V1");
        app.getSharedPreferences("smfactory", 0).edit().clear().commit();
        BaseTestSupport.dropSingletons();
        AppHost.home(PHONE, "Secret12", "US");
        // 70.5 is the PWT written into InBody_MFA above, now coming back from the server.
        assertEquals("70.5", db("SELECT PWT FROM InBody_MFA WHERE UID_DATETIMES = ?", key));
    }

    @Test
    public void serverLostDuringTheSyncShowsAnErrorAndRestartsTheApp() throws Exception {
        AppHost.prepare();
        AppHost.account(PHONE, "Secret12", "1");
        AppHost.login("US");
        logIn(PHONE, "Secret12");
        until(MemberLoginSync.class);
        // Stopping the backend while the sync screen is up makes the sync fail partway.
        Backend.stop();
        AppHost.run(2000);
        assertEquals(string(R.string.network_error_1), alert());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Accepting the alert restarts the app at Intro.
        assertEquals(Intro.class, AppHost.run(300).getClass());
    }
}
