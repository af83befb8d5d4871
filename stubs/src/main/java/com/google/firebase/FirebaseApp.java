/*
 * Stand-in for Firebase (no registry serves it): only the members the app calls.
 * There is no Remote Config server here: a fetch fails and every value reads as its type's default.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null here; the SDK gives null when no options exist in the resources.
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }
}
