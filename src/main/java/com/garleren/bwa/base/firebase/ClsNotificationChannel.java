package com.garleren.bwa.base.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the channel that MyFirebaseMessagingService posts push notifications to, with the id and
 * name its sendNotification uses. Channels exist from Android 8.0; earlier this does nothing.
 */
public class ClsNotificationChannel {
    /**
     * Must match the id sendNotification posts with. A changed id makes a new channel and leaves
     * the old one on the device.
     */
    private static final String CHANNEL_ID = "10000000002";
    private static final String CHANNEL_NAME = "INBODY_NOTI_CHANNEL_PUSH";

    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Calling this again with an existing id keeps the user's settings for that channel, so it
        // may run at every start.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
    }
}
