/*
 * Shows a dialog with a native ad slot, an adaptive banner, a home button and a close button. The
 * constructor starts one native ad request at once, and the load callback keeps the ad in
 * nativeAd. show() uses that ad only if it has arrived by then, so an early call shows the dialog
 * without it. Each show() then initializes the ads SDK, registers test devices, adds a new banner
 * sized to the screen width, and runs a shimmer placeholder until the banner loads or fails. The
 * home button starts Choose_tv_type and finishes the host activity.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.Choose_tv_type;

import java.util.Arrays;
import java.util.List;

public class AdDialog {
    /**
     * Shimmer placeholder over the banner slot. It is started in show() and stopped by either
     * banner callback.
     */
    ShimmerFrameLayout loader;
    Activity activity;
    private FrameLayout adContainer;
    private AdView bannerView;
    /**
     * Null until the native load callback fires, then reused by every later show() call.
     */
    private NativeAd nativeAd;
    /** Three remote pages pass their getContext(), which is the host activity. */
    public AdDialog(android.content.Context context) { this((Activity) context); }
    public AdDialog(Activity activity) {
        this.activity = activity;
        loadNativeAd();
    }

    /**
     * Turns the screen width from pixels into dp by dividing by density and truncating: 1080 px at
     * density 2.625 gives 411 dp. It then asks for an anchored adaptive banner of that width for
     * the current orientation.
     */
    private AdSize createAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.native_ad));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd con_nativeAd) {
                nativeAd = con_nativeAd;
            }
        });
        // Load failures are ignored, which leaves nativeAd null so show() skips the native slot.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view of ad_unified_main with the NativeAdView, then fills them from the
     * ad. Null optional assets are hidden with INVISIBLE, which keeps their space in the layout;
     * the icon instead uses GONE, which frees its space.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are always filled, while the assets below are optional and each is
        // checked for null.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called after every asset view is registered and filled, so the view is tied to the ad
        // with all its assets in place.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Creates a new dialog on each call, while the native ad loaded at construction is reused.
     */
    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.alert_dialog);
        dialog . getWindow ( ). setLayout (-1, -1);
        // If the native request has not completed yet, the frame keeps the content from
        // alert_dialog.
        if (nativeAd != null) {
            FrameLayout adsFrame = dialog.findViewById(R.id.adview_fram);
            NativeAdView adView = (NativeAdView) dialog.getLayoutInflater()
                    .inflate(R.layout.ad_unified_main, null);
            populateNativeAdView(nativeAd, adView);
            // Existing children are cleared first, so the frame holds only the inflated ad view.
            adsFrame.removeAllViews();
            adsFrame.addView(adView);

        }
        dialog.show ();
        try { dialog . getWindow ( ). setBackgroundDrawable ( new ColorDrawable (0));}
        catch (Exception ignored) {

        }

        ImageView close = dialog.findViewById ( R.id.cross_btn );
        ImageView homeBtn=dialog.findViewById ( R.id.home_btn );
        // Starts Choose_tv_type, then finishes the host activity and dismisses this dialog.
        homeBtn.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick(View view) {
                activity.startActivity ( new Intent ( activity, Choose_tv_type.class )
                        .setFlags ( Intent.FLAG_ACTIVITY_CLEAR_TASK )
                        .setFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP ) );
                activity.finish ();
                dialog.dismiss ();
            }
        } );
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // SDK initialization and the test device configuration run on every show(), after the
        // constructor has already sent its native request.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus con_initializationStatus) {
            }
        });
        // Devices whose IDs appear in these three string resources receive test ads.
        List<String> testDeviceIds = Arrays.asList(
                activity.getResources().getString(R.string.jibro_device),
                activity.getResources().getString(R.string.test_white_device),
                activity.getResources().getString(R.string.vicky_s8));
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();

        MobileAds.setRequestConfiguration(configuration);
        loader = dialog.findViewById(R.id.ad_loader);
        loader.startShimmer();
        adContainer = dialog.findViewById(R.id.fl_adplaceholder);
        // A new banner view is added to fl_adplaceholder on each show(), and its ad unit comes
        // from R.string.banner.
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(activity.getString(R.string.banner));
        adContainer.addView(bannerView);
        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = createAdSize();

        // Set the adaptive ad size on the ad view.
        bannerView.setAdSize(adSize);

        // Start loading the ad in the background.
        bannerView.loadAd(adRequest);
        // Both outcomes hide and stop the shimmer, so the placeholder goes away whether or not a
        // banner arrives.
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                loader.setVisibility(View.GONE);
                loader.stopShimmer();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loader.setVisibility(View.GONE);
                loader.stopShimmer();
            }
        });
    }
}
