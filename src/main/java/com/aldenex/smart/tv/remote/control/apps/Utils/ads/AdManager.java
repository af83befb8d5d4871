/*
 * Loads and shows one interstitial ad at a time through a lazily created singleton that holds the
 * current ad, its load state and the latest listeners. requestAd checks the purchase and show-ad
 * preferences, initializes the Mobile Ads SDK, and then calls loadAd. loadAd stops once
 * requestCount reaches the limit from AppPreferences. showAd checks a user-action counter before
 * doing anything else. When an ad is held, showAd shows a non-cancellable progress dialog and
 * displays the ad 1000 ms later. Dismissing the ad through adCallback clears it and starts the
 * next load, so show and load calls alternate over the app's life.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.My_App;
import com.aldenex.smart.tv.remote.control.apps.Utils.AppPreferences;

public class AdManager {
    private static AdManager instance;

    private AdManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call,
     * so all callers share one ad, one counter and one pair of listeners.
     */
    public static AdManager getInstance() {

        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * showProgress creates a new dialog on each show attempt; while it is showing, showAd treats a
     * show as pending and ignores further calls.
     */
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    private Handler handler;
    private Runnable dismissTask;
    /**
     * Each showAd or requestAd call replaces the stored listener, so only the most recent caller
     * receives the result.
     */
    private ShowListener showListener;
    private LoadListener loadListener;
    private AppPreferences settings;
    private boolean adLoaded;
    /**
     * onAdLoaded attaches this callback to each ad it receives. Dismissal reports true and then
     * reloads, using My_App's instance as the context instead of the activity.
     */
    private final FullScreenContentCallback adCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            interstitialAd = null;
            adLoaded = false;
            if (showListener != null) {
                showListener.onResult(true);
            }
            loadAd(My_App.getInstance());
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // A failed show reports false but does not reload; the next load comes from showAd's
            // no-ad branch.
            interstitialAd = null;
            adLoaded = false;
            if (showListener != null) {
                showListener.onResult(false);
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // The field is cleared as soon as the ad appears. A showAd call made while the ad is
            // on screen therefore reports false and may start a new load.
            interstitialAd = null;
        }
    };

    /**
     * True from the moment a load is requested until either load callback runs. showAd checks it
     * before loading, but loadAd does not check it.
     */
    private boolean adLoading = false;

    public interface LoadListener {
        void onResult(boolean adLoaded);
    }

    public interface ShowListener {
        void onResult(boolean showAd);
    }

    /**
     * Counts load requests for the singleton's lifetime and is never reset here. With a limit of
     * 3, the fourth and later loadAd calls return at once; with a limit of 0, no ad ever loads.
     */
    int requestCount = 0;

    private void loadAd(Context context) {
        if (requestCount >= AppPreferences.getInstance(context).getFirebaseAdCounter()) {
            Log.d("TAG", "loadInterstitial:  request Counter ended ");
            return;
        }
        // Only one ad is held at a time. While a loaded ad has not been shown, new requests return
        // here without counting.
        if (interstitialAd != null) {
            return;
        }

        Log.d("TAG", "MYIntCon: new req gone");
        adLoading = true;
        // The counter goes up before the result is known, so failed loads also use up the limit.
        requestCount++;
        InterstitialAd.load(context, context.getString(R.string.intrestialAd),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        interstitialAd = null;
                        // Clearing adLoading on failure lets the next showAd call retry the load.
                        adLoading = false;
                        if (loadListener != null) {
                            loadListener.onResult(false);
                        }
                        Log.d("TAG", "MYIntCon: ad failed ");
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd newinterstitialAd) {
                        super.onAdLoaded(newinterstitialAd);
                        interstitialAd = newinterstitialAd;
                        adLoaded = true;
                        adLoading = false;
                        // Without this callback, dismissal would neither notify showListener nor
                        // trigger the reload.
                        interstitialAd.setFullScreenContentCallback(adCallback);
                        if (loadListener != null) {
                            loadListener.onResult(true);
                        }
                        Log.d("TAG", "MYIntCon: ad load");
                    }
                });
    }


    /**
     * The dialog cannot be cancelled, so the user cannot close it before the delayed show runs.
     */
    private void showProgress(AppCompatActivity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading AD, Please wait.");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    /**
     * If context is null, the listener is stored but never called. Purchased apps and disabled ads
     * get false immediately. Otherwise the result arrives from a load callback, and if an ad is
     * already held or the request limit is reached, no result comes at all.
     */
    public void requestAd(Context context, LoadListener loadListener) {
        this.loadListener = loadListener;

        if (context != null) {
            settings = AppPreferences.getInstance(context);
            if (!settings.isAppPurchased()) {
                if (settings.isShowAd()) {

                    MobileAds.initialize(context, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            // The check is repeated inside the callback because a load may have
                            // finished while the SDK was initializing.
                            if (interstitialAd == null) {
                                loadAd(context);
                            }
                        }
                    });
                } else {
                    if (loadListener != null) {
                        loadListener.onResult(false);
                    }

                }
            } else {
                if (loadListener != null) {

                    loadListener.onResult(false);
                }
            }


        }
    }

    public void showAd(AppCompatActivity activity, ShowListener showListener) {
        this.showListener = showListener;
        // settings is still null if requestAd was never called on this instance.
        if (settings == null) {
            settings = AppPreferences.getInstance(activity);
        }
        if (!settings.isShowAd()) {
            showListener.onResult(false);

            Log.d("TAG", "MYIntCon: app purchased");
            return;
        }
        // Below the threshold, each call adds one to the stored counter and reports false. With a
        // threshold of 2 and a counter of 0, calls one and two are skipped (the counter becomes 1,
        // then 2) and the third call goes on. The counter is not reset here, so every later call
        // goes on as well.
        if (settings.getUserActionCounter() < settings.getFirebaseUserActionCounter()) {
            settings.setUserActionCounter(settings.getUserActionCounter() + 1);
            showListener.onResult(false);
            Log.d("TAG", "MYIntCon: user action counter not reached");

            return;
        }
        if (interstitialAd != null) {
            // A show is already pending, so the call returns without notifying the new listener.
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            try {
                showProgress(activity);
                // The no-argument Handler binds to the calling thread's Looper, so showAd must run
                // on a thread that has one, such as the UI thread.
                handler = new Handler();

                // Show the ad after a short delay behind the loading dialog
                handler.postDelayed(dismissTask = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            Log.d("TAG", "MYIntCon: ad shown");
                            // interstitialAd is read when the runnable runs, not when it was
                            // posted. If it was cleared during the delay, the resulting exception
                            // is caught and reported as false.
                            interstitialAd.show(activity);
                        } catch (Exception e) {
                            AdManager.this.showListener.onResult(false);
                        }

                    }
                }, 1000);
            } catch (Exception ex) {
                if (showListener != null) {
                    showListener.onResult(false);
                }
            }
        } else {
            // With no ad held, the call reports false right away and starts a load unless one is
            // already running, so a later call can show an ad.
            showListener.onResult(false);
            if (!adLoading) {
                Log.d("TAG", "MYIntCon: load req from showMethod");
                loadAd(activity);
            }
        }
    }

}
