/*
 * Loads an app-open ad and shows it over whichever activity was last resumed. onActivityResumed
 * stores that activity in the static currentActivity. onStart, annotated for the ON_START event,
 * shows a loaded ad over that activity; when no ad is loaded or one is already showing, it
 * requests a new ad instead. Dismissal drops the ad, clears the static isShowingAd flag and loads
 * the next one, and the single field means at most one loaded ad is held.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.aldenex.smart.tv.remote.control.apps.My_App;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private My_App app;
    public static Activity currentActivity;

    public AppOpenManager(My_App app) {
        this.app = app;
    }

    /**
     * Only a loaded ad stops a request. While a load is still pending, appOpenAd is null, so each
     * further call sends another request.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;}

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            // A failed load leaves appOpenAd null, so the next showAdIfAvailable call tries loadAd
            // again.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);

                    // Storing the ad is what makes isAdAvailable true.
                    AppOpenManager.this.appOpenAd = appOpenAd;

            }
        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(app,
        /* AdId */  "ca-app-pub-3940256099942544/3419835294",
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if(!isShowingAd && isAdAvailable()){
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad is cleared before loadAd runs; otherwise isAdAvailable would still be
                    // true and loadAd would return without requesting a replacement.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Set only once the ad is on screen, not when show() is called.
                    isShowingAd = true;
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown over the activity last stored by onActivityResumed.
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }
    @Override
    public void onActivityStarted(Activity activity) {

    }
    @Override
    public void onActivityResumed(Activity activity) {
        // Static, so the last resumed activity is shared with every instance and with code outside
        // the class.
        currentActivity = activity;
    }
    @Override
    public void onActivityStopped(Activity activity) {

    }
    @Override
    public void onActivityPaused(Activity activity) {

    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when the tracked activity is destroyed, so a finished activity is not held.
        if (currentActivity == activity) {
            currentActivity = null;
        }

    }
}
