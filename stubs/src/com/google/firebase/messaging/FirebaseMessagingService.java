// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging.FirebaseMessagingService),
// which can't be had here: a plain Service; a push message is delivered by calling
// onMessageReceived with a RemoteMessage built from a data map.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
