// Stand-in for Firebase Auth: the sign-in service is not rebuilt here; one shared instance.
package com.google.firebase.auth;

import android.util.Log;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Logs each call, which Firebase's getInstance() does not.
     */
    public static FirebaseAuth getInstance() {
        Log.i("Firebase", "auth instance");
        return INSTANCE;
    }
}
