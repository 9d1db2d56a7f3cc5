// Stand-in for the Firebase Realtime Database entry point
// (com.google.firebase.database.FirebaseDatabase), which can't be had here: a plain object whose
// root reference the app obtains and never uses.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final DatabaseReference root = new DatabaseReference();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
