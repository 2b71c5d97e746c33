// Stand-in for Firebase Realtime Database: no server; one shared instance with a root reference.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Only the root reference; Firebase also offers getReference(String).
     */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
