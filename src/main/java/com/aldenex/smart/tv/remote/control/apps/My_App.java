/*
 * Creates the app-open ad manager once per process, wires it to both lifecycle sources and keeps a
 * static handle to the Application for callers without a Context.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.aldenex.smart.tv.remote.control.apps.Utils.AppOpenManager;

/**
 * The Application. It hands itself to the app-open ad manager, which watches the process lifecycle
 * for ON_START and the activity callbacks for the resumed activity.
 */
public class My_App extends Application {
    private static My_App instance;
    private AppOpenManager appOpenManager;

    public static My_App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the manager is built, so getInstance already returns this object while
        // AppOpenManager's constructor runs.
        instance = this;
        appOpenManager = new AppOpenManager(this);
        // The same manager object is given both the per-activity callbacks and the process-wide
        // lifecycle events.
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
