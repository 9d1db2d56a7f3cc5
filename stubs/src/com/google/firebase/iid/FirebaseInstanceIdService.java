// Stand-in for Firebase's token-refresh service (com.google.firebase.iid.FirebaseInstanceIdService),
// which can't be had here: a plain Service whose onTokenRefresh does nothing unless overridden.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
