/*
 * Gives a yes or no connectivity answer from the active network as ConnectivityManager reports it.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device has a connected network, from the platform's connectivity service. */
public class NetworkChecker {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false, and so does a network that exists but is not yet
        // connected.
        return info != null && info.isConnected();
    }
}
