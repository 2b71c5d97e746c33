// Stand-in for Firebase Realtime Database: a path in the tree, nothing stored; child() logs the path.
package com.google.firebase.database;

import android.util.Log;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Logs each call, which Firebase's child() does not.
     */
    public DatabaseReference child(String name) {
        Log.i("Firebase", "reference " + path + "/" + name);
        return new DatabaseReference(path + "/" + name);
    }
}
