/*
 * Handles an alarm broadcast by first making sure the push notification channel exists, then
 * asking MainPresenter.checkInBodyResultForPush for a Boolean through an IBaseCallback. Only when
 * that callback reports false is a notification posted, always under the same id. A failure
 * reported by the presenter is only logged. The channel has to exist before the notification is
 * built, because the builder targets CHANNEL_ID.
 */
package com.garleren.bwa.ui.main.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garleren.bwa.R;
import com.garleren.bwa.ui.main.presenter.MainPresenter;
import com.garleren.bwa.ui.main.util.IBaseCallback;

public class AlarmReceiver extends BroadcastReceiver {

    private final String TAG = "###" + this.getClass().getSimpleName();
    /**
     * Channel id used both by the channel created below and by the notification builder, so the
     * two must stay equal for the notification to land in this channel on Android 8.0 and later.
     */
    private final String CHANNEL_ID = "BWA_PUSH";
    private MainPresenter mainPresenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive..");
        createNotificationChannel(context);
        checkData(context);
    }

    private void createNotificationChannel(Context context) {
        // Channels exist only from API 26, so older versions skip this step. Creating a channel
        // whose id already exists does not add a second one, so this can run on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.push_channel_name);
            String description = context.getString(R.string.push_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notiManager = context.getSystemService(NotificationManager.class);
            notiManager.createNotificationChannel(channel);
        }
    }

    private void checkData(Context context) {
        mainPresenter = new MainPresenter();

        mainPresenter.checkInBodyResultForPush(context, new IBaseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isExist) {
                // A true result ends here without any notification.
                if (!isExist)
                    sendNoti(context);
            }

            @Override
            public void onFail(String errorMsg) {
                Log.d(TAG, "onFail: " + errorMsg);
            }
        });
    }

    private void sendNoti(Context context) {
        try {
            String title = context.getString(R.string.app_name);
            String content = context.getString(R.string.push_inbody_result_no_data);


            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.main_logo)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            // A constant id means each alarm replaces the previous notification instead of adding
            // another one.
            int id = 2000;
            notificationManager.notify(id, builder.build());

        } catch (Exception e) {
            // Any failure while building or posting is printed and swallowed, so the broadcast
            // still ends normally.
            e.printStackTrace();
        }
    }

}
