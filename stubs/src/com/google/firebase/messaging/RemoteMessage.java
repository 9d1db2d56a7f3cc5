// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage),
// which can't be had here: a data message built from its data map; it has no notification part.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * A data message carries no notification part, so this is always null.
     */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {

        private Notification() {
        }
    }
}
