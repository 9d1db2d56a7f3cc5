/*
 * Receives instance-ID token refresh callbacks and does nothing with them.
 */
package com.melmevex.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";


    @Override
    public void onTokenRefresh() {


    }



}
