/*
 * Checks two home screen behaviours, both starting from NotifySupport.home. The first is the push
 * token reaching the backend and being removed on logout, read back per phone with
 * Backend.pushToken. The second is the back-press exit, whose timing follows the wall clock, so
 * the test really sleeps.
 */
package com.garleren.bwa.ui.main;

import static com.garleren.bwa.ui.Screens.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.NotifySupport;
import com.garleren.bwa.R;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Job 12: the push token reaches the server from the home screen; logging out removes it. */
    @Test
    public void pushTokenRegisteredFromHomeAndRemovedOnLogout() throws Exception {
        Activity main = NotifySupport.home();
        AppHost.run(300);
        // After a short run the backend holds exactly the token Firebase Messaging gives the app.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), Backend.pushToken(NotifySupport.PHONE));

        // tvMainMenu3 opens the page with the logout row; confirming the dialog logs out, after
        // which the backend's token for the phone is empty.
        main.findViewById(R.id.tvMainMenu3).performClick();
        AppHost.run(300).findViewById(R.id.layoutLogout).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        AppHost.run(300);
        assertEquals("", Backend.pushToken(NotifySupport.PHONE));
    }

    /** Job 57: a second back press within 2 s clears the cache and closes the app; one later starts over. */
    @Test
    public void twoBackPressesWithinTwoSecondsExit() throws Exception {
        Activity main = NotifySupport.home();
        // A file placed in the cache directory lets the exit's clearing be seen.
        File cached = new File(main.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());

        main.onBackPressed();
        // The first press only shows the main_4 toast.
        assertEquals(main.getString(R.string.main_4), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the press times are the wall clock's
        // More than 2 s after the first press, this press starts over instead of closing.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        AppHost.run(500);
        // This press is within 500 ms of the last one, so the activity finishes, the cache file
        // goes and the settings instance is dropped.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertFalse(cached.exists());
        assertNull(InterfaceSettings.instance);
        // No activity is left running after the exit.
        assertNull(AppHost.run(100));
    }
}
