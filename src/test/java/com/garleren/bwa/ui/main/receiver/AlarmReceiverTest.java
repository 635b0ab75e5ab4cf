/*
 * Checks the daily reminder that the home screen schedules with AlarmManager: the receiver it
 * targets, its repeat interval and hour, and whether firing it posts a notification. fire stands
 * in for the system by sending the alarm's PendingIntent and draining the main looper. measured
 * writes InBody_BCA rows dated relative to today. Together they let the same alarm be fired before
 * and after a measurement exists.
 */
package com.garleren.bwa.ui.main.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import com.garleren.base.database.DatabaseOpenHelper;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.NotifySupport;
import com.garleren.bwa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /**
     * Job 55 and its today check: the home screen sets a daily alarm at 20:00 for AlarmReceiver;
     * when it fires, the reminder is posted unless the user measured today (yesterday doesn't count).
     */
    @Test
    public void dailyReminderPostedOnlyWithoutAMeasurementToday() throws Exception {
        Activity main = NotifySupport.home();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // Only the first scheduled alarm is examined.
        ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The PendingIntent's saved intent must name AlarmReceiver as its component.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        // The first trigger is at most a day away, so it is the next 20:00 and not one further
        // out.
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() <= AlarmManager.INTERVAL_DAY);

        // No measurement exists yet, so firing posts the no-data reminder on the BWA_PUSH channel.
        Notification reminder = fire(alarm);
        assertEquals("BWA_PUSH", reminder.getChannelId());
        assertEquals(main.getString(R.string.push_inbody_result_no_data), reminder.extras.getString(Notification.EXTRA_TEXT));

        // A measurement from yesterday still lets the reminder post.
        measured(main, -1);
        assertNotNull(fire(alarm));
        // A measurement from today stops the reminder, so fire returns null.
        measured(main, 0);
        assertNull(fire(alarm));
    }

    /** The system's part: the alarm goes off (after the posted notifications are cleared). */
    private static Notification fire(ScheduledAlarm alarm) throws Exception {
        NotificationManager manager = NotifySupport.notificationManager();
        // Cancelling first means any notification found afterwards comes from this firing.
        manager.cancelAll();
        alarm.operation.send();
        // Idling the main looper runs the receiver's work queued there before the check.
        shadowOf(Looper.getMainLooper()).idle();
        return NotifySupport.posted(2000);
    }

    /** A measurement of the logged-in user stored as the app stores one, this many days from today. */
    private static void measured(Context context, int days) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, days);
        // DATETIMES takes the 14-digit yyyyMMddHHmmss form; days of -1 keeps the current time but
        // moves the date back one day.
        String datetimes = new SimpleDateFormat("yyyyMMddHHmmss").format(when.getTime());
        String uid = InterfaceSettings.getInstance(context).UID;
        ContentValues row = new ContentValues();
        row.put("UID_DATETIMES", uid + "_" + datetimes);
        row.put("DATETIMES", datetimes);
        row.put("UID", uid);
        // insert returns the new row id, or -1 when SQLite refuses the row, which this assertion
        // catches.
        assertTrue(DatabaseOpenHelper.getInstance(context).getWritableDatabase().insert("InBody_BCA", null, row) >= 0);
    }
}
