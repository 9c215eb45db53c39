// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served by any registry): built with
// new RemoteMessage(messageId, notificationBody or null for a data-only message, data).
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final String messageId;
    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, String notificationBody, Map<String, String> data) {
        this.messageId = messageId;
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
