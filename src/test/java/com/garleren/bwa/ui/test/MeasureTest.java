/*
 * Runs whole measurements from the home screen with Measuring's scale, then inspects the app's
 * tables through Measuring.query and the backend through serverHas. One test follows the Test
 * screen's fragment steps to BWA_Main and checks that each listed InBody table got a row under the
 * same key. The others check the Sync_Upload flag: 1 when the upload succeeds at once, 0 while
 * offline or when the backend is stopped, and set to 1 at the next launch once the network is
 * back.
 */
package com.garleren.bwa.ui.test;

import static com.garleren.bwa.ui.test.Measuring.measure;
import static com.garleren.bwa.ui.test.Measuring.measureAndBack;
import static com.garleren.bwa.ui.test.Measuring.query;
import static com.garleren.bwa.ui.test.Measuring.scale;
import static com.garleren.bwa.ui.test.Measuring.serverHas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.viewpager.widget.ViewPager;

import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.Screens;
import com.garleren.bwa.ui.bwa_main.BWA_Main;
import com.garleren.bwa.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    @Test
    public void scaleInRangeOpensTestWhichWalksItsStepsStoresTheResultAndShowsItsHistory() throws Exception {
        Measuring.home();
        List<String> steps = measure(scale(58.4));
        // measure records a fragment class only when it differs from the last one recorded, so
        // this is the order of the four steps.
        assertEquals(List.of("TestStep1", "TestStep2", "TestStep3", "TestStep4"), steps);
        Activity shown = AppHost.current();
        assertEquals(BWA_Main.class, shown.getClass());
        // BWA_Main opens on item 1 of its pager.
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.viewPager)).getCurrentItem());
        String key = query("SELECT UID_DATETIMES FROM InBody_BCA");
        // The key is the user's UID, an underscore and fourteen digits; the key itself is the
        // failure message.
        assertTrue(key, key.matches(InterfaceSettings.getInstance(shown).UID + "_\\d{14}"));
        for (String table : new String[] {"ED", "IMP", "LB", "MFA", "WC"}) {
            // Each of these tables holds the same key; the table name is the failure message.
            assertEquals(table, key, query("SELECT UID_DATETIMES FROM InBody_" + table));
        }
        // Joins three tables on the key; weight, W.E.D. and visceral fat level come from
        // scale(58.4), with the level read back as 6.0.
        assertEquals("58.4|0.386|6.0", query("SELECT WT || '|' || WED || '|' || VFALevel FROM InBody_BCA JOIN InBody_ED USING (UID_DATETIMES)"
                + " JOIN InBody_WC USING (UID_DATETIMES)"));
        // voice guidance is off unless the user turns it on
        assertTrue(Measuring.played.isEmpty());
    }

    @Test
    public void newMeasurementIsUploadedAtOnceOrOfflineAtTheNextLoginSync() throws Exception {
        Measuring.home();
        measureAndBack(58.4);
        // Only one row exists yet, so this is the first measurement's key.
        String first = query("SELECT PKValue FROM Sync_Upload");
        assertEquals("1", query("SELECT IsUpload FROM Sync_Upload"));
        assertTrue(serverHas(first));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the app see itself offline.
        shadowOf(network).setActiveNetworkInfo(null);
        measureAndBack(60.1);
        // Selecting by IsUpload = 0 finds the measurement that could not be sent.
        String second = query("SELECT PKValue FROM Sync_Upload WHERE IsUpload = 0");
        assertFalse(serverHas(second));

        // online again, the user leaves the app and starts it again
        shadowOf(network).setActiveNetworkInfo(online);
        Screens.exit();
        AppHost.launch(AppHost.launcherIntent());
        AppHost.until(MainActivity.class);
        AppHost.run(2000);
        // Both rows are now flagged 1, joined in the order the query returns them.
        assertEquals("1|1", query("SELECT IsUpload FROM Sync_Upload"));
        assertTrue(serverHas(second));
    }

    @Test
    public void measurementIsKeptForALaterUploadWhenTheServerFails() throws Exception {
        Measuring.home();
        // With the backend stopped the upload fails, yet the measurement is still stored.
        Backend.stop();
        Activity main = measureAndBack(58.4);
        assertEquals("0", query("SELECT IsUpload FROM Sync_Upload"));
        assertEquals(MainActivity.class, main.getClass());
        // The home screen shows the stored result even though the upload failed.
        assertTrue(main.findViewById(R.id.groupResultExistFold).getVisibility() == android.view.View.VISIBLE);
    }
}
