/*
 * Stand-in for Google Mobile Ads (no registry serves it): only the members the app calls.
 * Initialization completes; every ad load reports a failure with no fill.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
