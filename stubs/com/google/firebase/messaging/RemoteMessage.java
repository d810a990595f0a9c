// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, not served): one push
// message as delivered in the MESSAGING_EVENT intent's extras. getData() holds the sender's
// key/value pairs (the "google."/"gcm." and other reserved keys left out); the notification part
// comes from the "gcm.notification.title" and "gcm.notification.body" extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String) || key.startsWith("google.") || key.startsWith("gcm.")
                        || key.equals("from") || key.equals("message_type") || key.equals("collapse_key")) {
                    continue;
                }
                map.put(key, (String) value);
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        if (notification == null && (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body"))) {
            notification = new Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"));
        }
        return notification;
    }

    /**
     * Only the title and body are kept here. The Firebase Notification class also exposes further
     * fields, such as getIcon, getClickAction and getChannelId.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
