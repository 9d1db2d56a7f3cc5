// Stand-in for the Firebase Realtime Database reference
// (com.google.firebase.database.DatabaseReference), which can't be had here: a plain object.
package com.google.firebase.database;

public class DatabaseReference {

    DatabaseReference() {
    }
}
