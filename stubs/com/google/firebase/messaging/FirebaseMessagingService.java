/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, which
 * no registry here serves; push itself is Google's service). A plain Android Service: a message
 * is delivered by calling onMessageReceived with a RemoteMessage built from the given data.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
