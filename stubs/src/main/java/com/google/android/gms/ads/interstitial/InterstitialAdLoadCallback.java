/*
 * Stand-in for Google Mobile Ads (no registry serves it): only the members the app calls.
 * Initialization completes; every ad load reports a failure with no fill.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
