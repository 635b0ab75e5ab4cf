package com.garleren.bwa.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garleren.bwa.NotifySupport;
import com.garleren.bwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** Job 51: the list from the home screen, its first page of 20; a tap on a web-link item opens the link. */
    @Test
    public void listShowsFirstPageAndWebLinkTapsOpenTheLink() throws Exception {
        // Reached through the home screen's menu, as a user would reach it.
        NotifySupport.home().findViewById(R.id.tvMainMenu4).performClick();
        Activity screen = AppHost.run(500);
        assertEquals(Notification.class, screen.getClass());
        ListView list = screen.findViewById(R.id.listView);
        // One page is 20 rows, even when the server has more.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("Water challenge", ((TextView) list.getChildAt(0).findViewById(R.id.tvNotificationTitle)).getText().toString());

        String server = System.getProperty("bwa.server");
        // Rows 0 and 1 are web links opened in another app. Row 2 opens nothing outside.
        assertEquals(server + "/Html/Challenge/1.html", tap(screen, list, 0));
        assertEquals(server + "/Html/DataAccess/request.html", tap(screen, list, 1));
        assertNull(tap(screen, list, 2));
    }

    /** Paging: the next page comes only when the list is scrolled to its end, and is added below the first. */
    @Test
    public void nextPageLoadsAtTheEndOfTheList() throws Exception {
        AppHost.prepare();
        Activity screen = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), Notification.class));
        ListView list = screen.findViewById(R.id.listView);
        AppHost.run(500);
        // Row 10 is mid-page, so no new page loads yet.
        list.setSelection(10);
        AppHost.run(500);
        assertEquals(20, list.getAdapter().getCount());
        // Row 19 is the last of the first page and brings the next page.
        list.setSelection(19);
        AppHost.run(500);
        // 22 rows: the second page adds 2, and the first 20 stay.
        assertEquals(22, list.getAdapter().getCount());
        // The last row's Index matches its position, so the new page follows the first in order.
        assertEquals(21, ((NotificationVO) list.getAdapter().getItem(21)).Index);
    }

    /** The user's tap on a row; returns the link it opens in another app, or null. */
    private static String tap(Activity screen, ListView list, int position) {
        // Drains screens started earlier so that the next one read is this tap's own.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the screens started before
        }
        list.performItemClick(list.getChildAt(position), position, position);
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }
}
