/*
 * Opens the notice list from settings, checks the second notice's title and date as they are
 * listed, and taps it. That opens SetupNoticeContent, which loads the notice's HTML page from the
 * test backend.
 */
package com.garleren.bwa.ui.setup_notice;

import static com.garleren.bwa.ui.setup.SetupSteps.settings;
import static com.garleren.bwa.ui.setup.SetupSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.bwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SetupNoticeTest {

    @Test
    public void noticesAreListedAndOneOpensOnItsPage() throws Exception {
        settings("US", "1");
        Activity notices = tap(R.id.tvTopMenu1);
        AppHost.run(500);
        ListView list = notices.findViewById(R.id.listView);
        // The ListView has no laid-out rows in this test; populateItems makes Robolectric create
        // them so that getChildAt works.
        shadowOf(list).populateItems();
        // The test backend serves exactly two notices.
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        // A title may hold a line break, and the list shows it as is.
        assertEquals("Maintenance\nSunday night", ((TextView) second.findViewById(R.id.tvTitle)).getText().toString());
        // The list shows dates as year, month and day separated by a dot and a space.
        assertEquals("2024. 05. 10", ((TextView) second.findViewById(R.id.tvDatetimes)).getText().toString());

        shadowOf(list).performItemClick(1);
        Activity page = AppHost.run(500);
        assertTrue(page instanceof SetupNoticeContent);
        // The second row opens notice 2's page, so the page is chosen by the notice's own number
        // and not by its row.
        assertEquals(System.getProperty("bwa.server") + "/Html/Notice/2.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
