/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, which no
 * registry here serves; push tokens come from Google's service). getToken() completes with a
 * random token made once per process, as a play-services Task.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /**
     * A new token each process, unlike Firebase, whose token outlives restarts.
     */
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
