/*
 * Checks that the RSSI setting widens the range of scales the app reacts to: a scale reporting -55
 * is ignored under the default of -50, a value outside the allowed range is refused, and saving 60
 * stores -60, restarts the app and lets the same scale open the Test screen. The private save
 * helper types a value and taps the header's text button without running the app, so the alert it
 * raises is answered right after.
 */
package com.garleren.bwa.ui.setup_rssi;

import static com.garleren.bwa.ui.Screens.answer;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.garleren.base.base_header.BaseHeader;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.test.Measuring;
import com.garleren.bwa.ui.test.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import scale.Scale;

@RunWith(RobolectricTestRunner.class)
public class SetupRSSITest {

    @org.junit.Test
    public void aWiderRangeAfterTheRestartFindsAScaleTheDefaultDidNot() throws Exception {
        Measuring.home();
        Scale scale = new Scale(true, "2.07", -55);
        scale.stepOn();
        // the default range (-50) ignores it
        assertEquals(MainActivity.class, AppHost.run(3000).getClass());

        AppHost.current().findViewById(R.id.tvMainMenu3).performClick();
        AppHost.run(500).findViewById(R.id.layoutRSSI).performClick();
        Activity rssi = AppHost.run(500);
        save(rssi, "95");
        answer(DialogInterface.BUTTON_POSITIVE); // out of 20..90
        // The refused value leaves the setting at -50.
        assertEquals(-50, InterfaceSettings.getInstance(rssi).RSSIValue);
        save(rssi, "60");
        answer(DialogInterface.BUTTON_POSITIVE); // saved: the app restarts
        // The setting is stored negated: 60 typed becomes -60.
        assertEquals(-60, InterfaceSettings.getInstance(rssi).RSSIValue);
        // Waits up to 100 runs of 100 for the scale, still standing on, to open Test under the
        // wider range.
        for (int t = 0; t < 100 && !(AppHost.current() instanceof Test); t++) {
            AppHost.run(100);
        }
        assertEquals(Test.class, AppHost.current().getClass());
    }

    private static void save(Activity rssi, String value) {
        ((EditText) rssi.findViewById(R.id.etChangeRSSI)).setText(value);
        ((BaseHeader) rssi.findViewById(R.id.header)).btnHeaderText.performClick();
    }
}
