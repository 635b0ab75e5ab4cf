package com.garleren.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garleren.base.database.DatabaseOpenHelper;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.base.user_interface.InterfaceUser;

import org.robolectric.util.ReflectionHelpers;

/** Shared by the base tests: fresh singletons per test, and waiting for a Handler's report. */
public final class BaseTestSupport {

    /** Robolectric gives each test a new application, so the singletons built for the last one are dropped. */
    public static void dropSingletons() {
        // DatabaseOpenHelper's field is set by reflection, while the other two are assigned
        // directly.
        ReflectionHelpers.setStaticField(DatabaseOpenHelper.class, "instance", null);
        InterfaceSettings.instance = null;
        InterfaceUser.instance = null;
        // and those that would keep an earlier test's screens listening: the iBeacon stand-in and
        // the local broadcasts
        ReflectionHelpers.setStaticField(com.radiusnetworks.ibeacon.IBeaconManager.class, "instance", null);
        // LocalBroadcastManager keeps the first application's context and its receivers.
        ReflectionHelpers.setStaticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
    }

    /** A main-thread Handler that keeps msg.obj (or msg.what when obj is null) in box[0]. */
    public static Handler handler(final Object[] box) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.what is boxed to an Integer, so a message with null obj still counts as a
                // report, even with what 0.
                box[0] = msg.obj != null ? msg.obj : msg.what;
            }
        };
    }

    /** Runs the main looper while worker threads finish, until the handler has reported. */
    public static Object await(Object[] box) throws InterruptedException {
        // Gives up after about 10 s (1000 × 10 ms plus idling) and returns null, so a silent
        // worker fails the assertion rather than hanging.
        for (int i = 0; i < 1000 && box[0] == null; i++) {
            // Runs the messages the workers posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return box[0];
    }
}
