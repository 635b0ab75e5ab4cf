/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and in-app broadcasts.
 * A message with data is flattened into an Intent: the notification's title, body and ticker go in
 * first, then every data key. Its Type and RendingCode extras then route it to the chat handler or
 * the data-access handler. Each handler builds a PendingIntent to its own screen and posts through
 * the shared callNotification helper. A message with no data only gets a plain notification that
 * opens the main screen. Chat pushes are deduplicated through static fields, so that state is
 * shared by every service instance in the process.
 */
package com.garleren.bwa.base.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garleren.base.commonresources.ClsPushType;
import com.garleren.base.commonresources.ClsPushType.PushType;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.bwa_counseling.BWAResultCounseling;
import com.garleren.bwa.ui.main.MainActivity;
import com.garleren.bwa.ui.setup_data_access.SetupDataAccessActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Notification ids: data-access pushes use NOTIFICATION_CHANGE and chat pushes use
     * NOTIFICATION_ID, so a new push of one kind replaces only the earlier notification of that
     * same kind.
     */
    public static final int NOTIFICATION_CHANGE = 5339;
    public static final int NOTIFICATION_ID = 53489;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The settings instance is fetched once per service instance, on its first message.
        if(mSettings == null) mSettings = InterfaceSettings.getInstance(this);

        // Messages that carry data go through type routing; notification-only messages fall
        // through to sendNotification.
        if (remoteMessage.getData().size() > 0) {
            try {
                Intent intent = new Intent();
                // Data keys are copied after these three extras, so a data key named Title,
                // Message or Ticker overwrites the notification's value.
                if(remoteMessage.getNotification() != null){
                    intent.putExtra("Title", remoteMessage.getNotification().getTitle());
                    intent.putExtra("Message", remoteMessage.getNotification().getBody());
                    intent.putExtra("Ticker", remoteMessage.getNotification().getTicker());
                }
                for (String key : remoteMessage.getData().keySet()) {
                    intent.putExtra(key, remoteMessage.getData().get(key));
                }
                // Any exception from routing or building the notification is caught and printed,
                // so one malformed push does not take down the service.
                showMessage(this, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (remoteMessage.getNotification() != null) {
                sendNotification(remoteMessage.getNotification().getBody());
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }
        }
    }

    /**
     * There are two scenarios when onNewToken is called:
     * 1) When a new token is generated on initial app startup
     * 2) Whenever an existing token is changed
     * Under #2, there are three scenarios when the existing token is changed:
     * A) App is restored to a new device
     * B) User uninstalls/reinstalls the app
     * C) User clears app data
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Logs the new token.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        Log.d("Test", "sendRegistrationToServer : " + token);
    }

    private InterfaceSettings mSettings;

    private void showMessage(Context context, Intent intent) {
        // No notifications unless the user is logged in
        if (InterfaceSettings.getInstance(context).LoginPW.isEmpty()) return;

        PushType ePushType;
        // Type and RendingCode together pick the PushType; a missing RendingCode leaves the
        // empty-string default only if getStringExtra itself throws.
        String strType = intent.getStringExtra("Type");
        String strRendingCode = "";
        try{
            strRendingCode = intent.getStringExtra("RendingCode");
        }catch (Exception e){
            e.printStackTrace();
        }

        ePushType = ClsPushType.getPushType(strType, strRendingCode);

        // Only COACH_CHAT and DATA_ACCESS_TYPE produce output; every other type is dropped
        // silently.
        switch(ePushType){
            case COACH_CHAT : {
                receiveCoachChat(context, intent, ePushType);
            }break;

            case DATA_ACCESS_TYPE: {
                receiveDataAccessType(context, intent, ePushType);
            }break;
            default: break;
        }
    }

    /**
     * Builds and posts one notification on channel "10000000002", the channel that
     * sendNotification creates.
     */
    private void callNotification(Context context, String strTitle, String strMessage, String strTicker, PendingIntent pendingIntent, int notiID){

        String strTickerMessage = "";

        // The ticker falls back to the body when it is null or empty. For example, ticker "" with
        // message "Hi" gives ticker "Hi".
        if(strTicker != null && !strTicker.isEmpty()) strTickerMessage = strTicker;
        else strTickerMessage = strMessage;

        Log.e("firebase", "in call");

        NotificationManager notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // setDefaults(-1) requests all default sound, vibration and light behaviour, alongside the
        // explicit default sound URI.
        NotificationCompat.Builder nCompat = new NotificationCompat.Builder(this, "10000000002")
                .setContentTitle(strTitle).setContentText(strMessage).setTicker(strTickerMessage)
                .setSmallIcon(R.mipmap.ic_bwa).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_bwa))
                .setAutoCancel(true).setWhen(System.currentTimeMillis()).setSound(defaultSoundUri).setDefaults(-1).setContentIntent(pendingIntent);

        // On Android O and later, a notification is shown only when its channel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) nCompat.setChannelId("10000000002");

        // Posting with notiID replaces any notification already shown under that id.
        notiManager.notify(notiID, nCompat.build());
        notiManager.notify(notiID, nCompat.build());
    }

    /**
     * These fields are static, so the dedupe window survives across service instances within the
     * same process.
     */
    private static long mPushTime;                  //푸시 보낸시간차로 받는 푸시 제어
    private static String mPushChatCheck;           //코치챗 왓냐
    private static String mPushMatchCheck;          //매칭푸시 왓냐

    private void receiveCoachChat(Context context, Intent intent, PushType ePushType){
        String strTitle = intent.getStringExtra("Title");
        String strMessage = intent.getStringExtra("Message");
        String strTicker = intent.getStringExtra("Ticker");
        String strRoomID = intent.getStringExtra("RoomID");
        String strIsPushOn = intent.getStringExtra("IsPushOn");

        // The key starts as "" so equals() is never called on null.
        if(mPushChatCheck == null) mPushChatCheck = "";

        long pushChatTime = System.currentTimeMillis();
        // The dedupe key is RoomID followed by Message. For example, room "7" with "hi" gives
        // "7hi"; if a second "7hi" arrives 300 ms later it is dropped, and one at 600 ms is
        // accepted.
        String tempMessage = strRoomID + strMessage;

        if(mPushChatCheck.equals(tempMessage) && pushChatTime - mPushTime < 500) return;
        //다른건 다 지나가고 시간만 500ms 보다 적다면 억제로직 돌입.

        mPushTime = pushChatTime;
        mPushChatCheck = tempMessage;

        // The system notification appears only when IsPushOn is exactly "true"; the local
        // broadcast below is still sent for every accepted chat push.
        if("true".equals(strIsPushOn)) {
            Intent showIntent = new Intent(context, BWAResultCounseling.class);
            showIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            showIntent.putExtra("pushType", ClsPushType.getPushTypeString(ePushType));
            showIntent.putExtra("RoomID", strRoomID);
            showIntent.putExtra("Message", strMessage);

            PendingIntent pIntent;
            // Android 12 (S) and later require an explicit mutability flag on PendingIntents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this
                // activity, so each new chat push updates its RoomID and Message extras.
                pIntent = PendingIntent.getActivity(context, 0, showIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else
                pIntent = PendingIntent.getActivity(context, 0, showIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_UPDATE_CURRENT);

            // The five-argument overload posts under NOTIFICATION_ID.
            callNotification(context, strTitle, strMessage, strTicker, pIntent);
        }

        // Lets chat screens running in this process react to the push with its RoomID and Message,
        // whether or not a notification was shown.
        Intent broadcastIntent = new Intent("LOCAL_BROADCAST_CHAT_PUSH");

        broadcastIntent.putExtra("RoomID", strRoomID);
        broadcastIntent.putExtra("Message", strMessage);
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(context);
        broadcaster.sendBroadcast(broadcastIntent);
    }

    /**
     * Opens the data-access setup screen and passes RendingWebLink as DataAccessLink only when
     * that link is non-empty. Errors are caught here, so a failure never reaches showMessage.
     */
    private void receiveDataAccessType(Context context, Intent intent, PushType ePushType){
        try{
            String strTitle = intent.getStringExtra("Title");
            String strMessage = intent.getStringExtra("Message");
            String strTicker = intent.getStringExtra("Ticker");
            intent.getStringExtra("IsPushOn");
            String strRendingWebLink = intent.getStringExtra("RendingWebLink");

            Intent showIntent = new Intent(context, SetupDataAccessActivity.class);
            if(strRendingWebLink != null && !strRendingWebLink.isEmpty()) showIntent.putExtra("DataAccessLink", strRendingWebLink);
            showIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            showIntent.putExtra("pushType", ClsPushType.getPushTypeString(ePushType));

            PendingIntent pIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent = PendingIntent.getActivity(context, 0, showIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else
                pIntent = PendingIntent.getActivity(context, 0, showIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_UPDATE_CURRENT);

            // NOTIFICATION_CHANGE keeps this notification separate from chat notifications, so
            // both can be shown at once.
            callNotification(context, strTitle, strMessage, strTicker, pIntent, NOTIFICATION_CHANGE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Default overload that posts under NOTIFICATION_ID.
     */
    private void callNotification(Context context, String strTitle, String strMessage, String strTicker, PendingIntent pendingIntent){
        callNotification(context, strTitle, strMessage, strTicker, pendingIntent, NOTIFICATION_ID);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is set on every Android version here, with no update flag, so later
        // pushes reuse the first PendingIntent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "10000000002")
                .setSmallIcon(R.mipmap.ic_bwa)
                .setContentTitle("BWA")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = "10000000002";
            String name = "INBODY_NOTI_CHANNEL_PUSH";
            // Creating a channel whose id already exists does not add a second one, so running
            // this on every message keeps a single channel.
            NotificationChannel notiChannel = new NotificationChannel(channel, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notiChannel);
        }

        // Id 0 is distinct from the two data-push ids, so each plain notification replaces only
        // the previous plain one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
