package com.garleren.bwa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.garleren.bwa.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import host.AppHost;

/** Shared by the notification and background-job tests: a user on MainActivity, posted notifications and their taps. */
public final class NotifySupport {
    /**
     * The same phone is used to create the account and to log in with it.
     */
    public static final String PHONE = "2025550101";

    private NotifySupport() {
    }

    /** A fresh backend with an account, and the way from the launcher to MainActivity; returns it. */
    public static Activity home() throws Exception {
        AppHost.prepare();
        AppHost.account(PHONE, "pass1234", "1");
        // Logging in with the account just made must land on MainActivity; the check below fails
        // the calling test early if it doesn't.
        Activity main = AppHost.home(PHONE, "pass1234", "US");
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    public static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification posted under this id, or null. */
    public static Notification posted(int id) {
        return shadowOf(notificationManager()).getNotification(id);
    }

    /** The system's part of a tap on the notification: its PendingIntent is sent. Returns the screen on top then. */
    public static Activity tap(Notification notification) throws Exception {
        // send() starts what the tap would start, as the system does.
        notification.contentIntent.send();
        // Gives the started screen 300 ms of looper time to come up before it is returned.
        return AppHost.run(300);
    }
}
