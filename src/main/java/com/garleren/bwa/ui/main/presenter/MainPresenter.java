package com.garleren.bwa.ui.main.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.garleren.base.database.DatabaseOpenHelper;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.ui.main.receiver.AlarmReceiver;
import com.garleren.bwa.ui.main.util.IBaseCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Main screen logic outside the views: the daily reminder alarm and the check it makes.
 */
public class MainPresenter {

    /** Hour of day (0-23) at which the "no measurement today" reminder fires. */
    private static final int ALARM_HOUR = 20;

    /**
     * Schedules AlarmReceiver once a day at ALARM_HOUR; calling it again replaces the earlier
     * alarm, since the PendingIntent is the same.
     */
    public void setAlarm(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 0 and the same Intent make an identical PendingIntent, which is why a new
        // alarm replaces the old one. FLAG_IMMUTABLE is allowed because nothing fills in this
        // broadcast's extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, ALARM_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // When 20:00 has already passed today, or it is exactly 20:00, the first alarm is
        // tomorrow's. A past trigger time would fire at once.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An inexact alarm may fire well after ALARM_HOUR. RTC_WAKEUP wakes the device, and the
        // system drops the alarm on reboot.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Answers whether the logged-in user has a measurement taken today (DATETIMES is
     * "yyyyMMddHHmmss"); a database failure is reported through onFail.
     */
    public void checkInBodyResultForPush(Context context, IBaseCallback<Boolean> callback) {
        try {
            String uid = InterfaceSettings.getInstance(context).UID;
            // Uses the device's time zone, so "today" follows the local clock. Example: "20240102"
            // matches DATETIMES LIKE "20240102%".
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            long count = DatabaseUtils.queryNumEntries(DatabaseOpenHelper.getInstance(context).getReadableDatabase(),
                    "InBody_BCA", "UID = ? AND DATETIMES LIKE ?", new String[]{uid, today + "%"});
            callback.onSuccess(count > 0);
        } catch (Exception e) {
            // Any exception, including runtime ones, goes to onFail, and its message may be null.
            callback.onFail(e.getMessage());
        }
    }
}
