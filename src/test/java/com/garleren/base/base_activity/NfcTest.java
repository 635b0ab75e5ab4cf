/*
 * Robolectric test that boots the app through AppHost with the NFC feature on and follows the
 * shadow adapter as the launcher screen hands over to the next one. NFC dispatch must move with
 * the front screen and register NDEF, TAG and NfcF-tech filters. It must also use a mutable
 * PendingIntent that reopens that screen single-top. A mock tag is then delivered through
 * onNewIntent, and the screen must log it.
 */
package com.garleren.base.base_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNfcAdapter;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class NfcTest {

    /** Job 56: each screen in front takes NFC tags (NDEF, TAG, NfcF tech) back to itself, and only logs one. */
    @Test
    public void screenInFrontTakesNfcTagsAndLogsThem() throws Exception {
        AppHost.prepare();
        Application app = RuntimeEnvironment.getApplication();
        // The feature is declared before the default adapter is asked for.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(app));

        Activity intro = AppHost.launch(AppHost.launcherIntent());
        assertSame(intro, nfc.getEnabledActivity());
        Activity next = AppHost.run(3000);
        // The next screen must be of another class, proving a hand-over took place.
        assertNotEquals(intro.getClass(), next.getClass());
        // Dispatch is disabled on the intro and enabled on its successor, so only the front screen
        // holds it.
        assertSame(intro, nfc.getDisabledActivity());
        assertSame(next, nfc.getEnabledActivity());

        IntentFilter[] filters = nfc.getFilters();
        // The order of the filters is checked too: index 0 NDEF, 1 TAG, 2 TECH.
        assertEquals(NfcAdapter.ACTION_NDEF_DISCOVERED, filters[0].getAction(0));
        assertEquals(NfcAdapter.ACTION_TAG_DISCOVERED, filters[1].getAction(0));
        assertEquals(NfcAdapter.ACTION_TECH_DISCOVERED, filters[2].getAction(0));
        assertArrayEquals(new String[][]{{NfcF.class.getName()}}, nfc.getTechLists());
        // The system fills the tag into the intent, so it must be mutable (required from Android 12).
        assertTrue((shadowOf(nfc.getIntent()).getFlags() & PendingIntent.FLAG_MUTABLE) != 0);
        Intent back = shadowOf(nfc.getIntent()).getSavedIntent();
        assertEquals(next.getClass().getName(), back.getComponent().getClassName());
        // SINGLE_TOP lets the tag reach the screen already on top through onNewIntent instead of
        // starting a new copy.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        // The system's part: the tag comes to the screen on top through onNewIntent.
        Intent tag = new Intent(back).setAction(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag());
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(next, tag);
        // Index 0 is the first BWATEST line, so any earlier log under that tag fails this check.
        assertEquals("onNewIntent : " + NfcAdapter.ACTION_TAG_DISCOVERED, ShadowLog.getLogsForTag("BWATEST").get(0).msg);
        // Running on after the tag must leave the same screen in front.
        assertSame(next, AppHost.run(100));
    }
}
