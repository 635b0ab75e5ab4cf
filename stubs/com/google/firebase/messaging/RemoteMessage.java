/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, which no registry
 * here serves): a push message, its data map and its optional notification block.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Firebase builds this from a Bundle; this stub takes a map and copies it.
     */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data != null ? new HashMap<>(data) : new HashMap<>();
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String ticker;

        public Notification(String title, String body, String ticker) {
            this.title = title;
            this.body = body;
            this.ticker = ticker;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getTicker() {
            return ticker;
        }
    }
}
