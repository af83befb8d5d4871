/*
 * Runs the launch screen: it applies stored preferences, fetches remote config that drives ad
 * behaviour, and after a delay animates in a start control that leads to the TV type chooser. The
 * start control is made clickable from two places, the end of the animation and the remote config
 * callback, the latter either directly or once an ad request reports back. A click asks AdManager
 * to show an ad, and AdManager then calls goToNextScreen. adCounter is the preference store shared
 * by onCreate, the config callback and goToNextScreen.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.Utils.AppPreferences;
import com.aldenex.smart.tv.remote.control.apps.Utils.NetworkChecker;
import com.aldenex.smart.tv.remote.control.apps.Utils.ads.AdManager;
import com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    Handler handler;
    private View splashLayout;
    TextView getStartedText;
    ProgressBar progressBar;
    private View animatedLayout;
    AppPreferences adCounter;


    /**
     * Wait in milliseconds before the animation starts; onCreate lowers it to 1500 when no network
     * is available.
     */
    public int splashDelayMs = 8000;
    /**
     * Fallback language, kept when the stored value cannot be read.
     */
    String languageCode = "en";

    /**
     * Passed to AdManager.showAd as its callback, where the boolean decides whether the user
     * action counter is zeroed. NO_ANIMATION suppresses the transition, and finish removes the
     * splash so back does not return to it.
     */
    private void goToNextScreen(boolean shouldResetCounter) {
        if (shouldResetCounter) adCounter.setUserActionCounter(0);
        startActivity(new Intent(this, Choose_tv_type.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        finish();
    }

    /**
     * The click never navigates by itself; the next screen opens only when AdManager invokes
     * goToNextScreen.
     */
    private void onGetStartedClicked(View v) {
        AdManager.getInstance().showAd(this, this::goToNextScreen);

    }

    /**
     * Uses a zero minimum fetch interval, so each call fetches from the server instead of serving
     * cached values, and activates the result in the same step.
     */
    public void fetchRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        final long cacheExpiration = 0;
        configSettings.setMinimumFetchIntervalInSeconds(cacheExpiration);
        remoteConfig.setConfigSettingsAsync(configSettings.build());
        final OnCompleteListener<Boolean> onCompleteListener = new OnCompleteListener<Boolean>() {
            // Makes the start control clickable; the ad request result passed in does not change
            // what it does.
            private void enableStartButton(final boolean bool) {
                getStartedText.setClickable(true);
            }

            @Override
            //  Called when the remote config task completes
            public void onComplete(final Task<Boolean> task) {
                // Only a successful fetch copies the three remote values into preferences; on
                // failure nothing here runs, and the control becomes clickable only when the
                // animation ends.
                if (task.isSuccessful()) {
                    // Remote values arrive as long and are narrowed to int, so anything beyond the
                    // int range wraps around.
                    adCounter.setFirebaseAdCounter((int) remoteConfig.getLong("firebaseAdCounter"));
                    adCounter.setShowAd(remoteConfig.getBoolean("isAdShow"));
                    adCounter.setFirebaseUserActionCounter((int) remoteConfig.getLong("setUserActionCounter"));

                    // Reads back the flag just stored, so the branch follows the freshly fetched
                    // remote value.
                    if (adCounter.isShowAd()) {
                        AdManager.getInstance().requestAd(SplashActivity.this, (s) -> enableStartButton(s));
                    } else {
                        getStartedText.setClickable(true);
                    }
                }
            }
        };
        remoteConfig.fetchAndActivate().addOnCompleteListener(onCompleteListener);
    }

    /**
     * Setting the text again after a configuration change reloads the string for the current
     * locale; setLocale also calls this method directly.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getStartedText.setText(R.string.get_started);

    }

    /**
     * CutPasteId is suppressed because ly_splash_animated is looked up twice.
     */
    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //  Initialize components and set theme
        super.onCreate(savedInstanceState);
        // Theme and window features come before setContentView, since requestWindowFeature throws
        // once content has been added.
        setTheme(R.style.launcher_Setting);
        adCounter = AppPreferences.getInstance(this);
        FirebaseApp.initializeApp(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Get the saved language code
        PrefsHelper.init(this);
        // PrefsHelper.init has to run before getString; if the read throws, languageCode keeps its
        // English default.
        try {
            languageCode = PrefsHelper
                    .getString("lang", "en");
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Fetch remote config
        fetchRemoteConfig();
        //  Set up ad counter and test device IDs
        adCounter.setUserActionCounter(5);
        // Device IDs from these string resources are registered globally as test devices before
        // any ad is requested.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device), getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8), getResources().getString(R.string.m11_device));
        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds);

        MobileAds.setRequestConfiguration(configurationBuilder.build());
        // Created on the main thread inside onCreate, so posted runnables run on the UI thread.
        handler = new Handler();

        splashLayout = findViewById(R.id.ly_splash_animated);
        final ImageView icon = findViewById(R.id.iv_icon);
        getStartedText = splashLayout.findViewById(R.id.tv_get_started);
        progressBar = findViewById(R.id.spin_kit_progress);
        // View.findViewById checks the view itself first, so animatedLayout ends up as the same
        // view as splashLayout.
        animatedLayout = splashLayout.findViewById(R.id.ly_splash_animated);

        // With no network the wait drops from 8000 to 1500 ms; this has to happen before
        // postDelayed reads the value.
        if (!NetworkChecker.isNetworkAvailable(this)) {
            splashDelayMs = 1500;
        }
        // After the delay it starts the animation, hides the spinner and reveals the layout; the
        // locale is applied when the animation starts and the control becomes clickable when it
        // ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //  Load and show animations for elements
                Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.splash_animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        setLocale(languageCode);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        getStartedText.setClickable(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animatedLayout.startAnimation(animation);
                progressBar.setVisibility(View.GONE);
                animatedLayout.setVisibility(View.VISIBLE);
            }
        }, splashDelayMs);

        final View.OnClickListener getStartedListener = this::onGetStartedClicked;

        getStartedText.setOnClickListener(getStartedListener);

    }

    /**
     * Builds a Locale from the language code, writes it into the shared resource configuration,
     * applies it with the current display metrics and then calls onConfigurationChanged so the
     * visible text reloads. For example, "en" makes later string lookups return the English
     * resources.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        onConfigurationChanged(conf);
    }

}
