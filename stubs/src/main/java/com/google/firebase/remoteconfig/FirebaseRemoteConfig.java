/*
 * Stand-in for Firebase (no registry serves it): only the members the app calls.
 * There is no Remote Config server here: a fetch fails and every value reads as its type's default.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        // Works without FirebaseApp.initializeApp; the SDK throws IllegalStateException when no
        // default app exists.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** No server answers here, so the fetch fails and nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IOException("Remote Config server is not reachable"));
    }

    /** Nothing was ever fetched: the default for a long. */
    public long getLong(String key) {
        return 0L;
    }

    /** Nothing was ever fetched: the default for a boolean. */
    public boolean getBoolean(String key) {
        return false;
    }
}
