// Stand-in for Firebase's app object (com.google.firebase.FirebaseApp), which can't be had here:
// there is no Firebase project to connect to, so initialising keeps one plain instance.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
