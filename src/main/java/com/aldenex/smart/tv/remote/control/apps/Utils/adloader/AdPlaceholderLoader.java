/*
 * Builds a banner AdView in code, sizes it to the screen width in dp, puts it in the given frame
 * and requests an ad; the listener then sets the frame's visibility from the outcome.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils.adloader;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.aldenex.smart.tv.remote.control.app.R;

/**
 * Loads an adaptive banner into a placeholder frame, as wide as the screen. The frame shows when
 * an ad comes; with no fill it is hidden: gone, or only invisible when keepSpace is true.
 */
public class AdPlaceholderLoader {
    public void loadAd(Activity activity, final FrameLayout placeholder, final boolean keepSpace) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner));
        // The adaptive size takes the width in dp: 1080 px at density 2.75 gives 392 dp, since the
        // int cast drops the fraction.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                placeholder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // INVISIBLE keeps the frame's space in the layout so the content below does not
                // move; GONE lets the frame collapse.
                placeholder.setVisibility(keepSpace ? View.INVISIBLE : View.GONE);
            }
        });
        // The frame's visibility is not touched here, so it stays as the layout set it until a
        // callback arrives.
        placeholder.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
