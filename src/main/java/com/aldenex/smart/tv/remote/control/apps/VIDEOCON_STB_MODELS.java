/*
 * Shows the Videocon set-top box remote screens as two pages under a tab bar, with an adaptive
 * banner ad below a shimmer placeholder. In onCreate the shimmer starts, the banner is created and
 * requested, the tab and page listeners are connected, and the pager adapter is filled. setupTabs
 * must come before setupViewPager because it is the method that assigns the viewPager field handed
 * on. The nested adapter stores the page fragments and their tab titles in matching lists indexed
 * by position.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.infrared.VideoconStbModel1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.VideoconStbModel2Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VIDEOCON_STB_MODELS extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    VideoconStbTabAdapter pagerAdapter;
    private FrameLayout adContainer;
    private AdView bannerAd;
    /**
     * Shimmer placeholder that the ad listener stops and hides once loading ends, whatever the
     * result.
     */
    private ShimmerFrameLayout adLoader;

    /**
     * Gets the window's width in pixels, divides it by the density to get dp, and requests the
     * anchored adaptive banner size for that width in the current orientation.
     */
    private AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The fraction is dropped: 1440 px at density 3.5 gives 411.43, so the banner is sized for
        // 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get an adaptive ad size for the current screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Two listeners mirror each other by index, so a tab tap moves the pager and a swipe selects
     * the matching tab.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Any exception from changing pages, such as a position with no page, is
                    // swallowed.
                    viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // For an index with no tab getTabAt returns null, and the exception that
                    // follows is caught and ignored.
                    tabLayout.getTabAt(i).select();
                } catch (Exception ignored) {
                }
            }


        });


    }

    /**
     * Initializes the ads SDK without waiting for the completion callback, sets test devices, then
     * creates the banner in code, places it in the frame, sizes it and loads it.
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus
                                  initializationStatus) {
            }
        });
        // These string resources hold device IDs whose ad requests are answered with test ads.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device), getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configurationBuilder =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configurationBuilder.build());

        adContainer = findViewById(R.id.fl_adplaceholder);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Size and unit ID are both applied before loadAd because the AdView needs them to load.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // Success and failure alike end the shimmer; the frame holding the banner is left at
        // whatever visibility it already has.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
            }
        });

    }

    /**
     * Adds the model 1 page at position 0 and the model 2 page at position 1; the tab listeners
     * depend on these indices.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new VideoconStbTabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new VideoconStbModel1Fragment(), "VIDEOCON_STB-1");
        pagerAdapter.addFragment(new VideoconStbModel2Fragment(), "VIDEOCON_STB-2");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Its View parameter matches what a layout onClick attribute calls; it delegates to
     * onBackPressed.
     */
    public void back_pressed_videocon_stb(View view) {
        onBackPressed();
    }

    /**
     * Finishes the activity directly rather than using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videocon_stb);

        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();
        // adLoader is already set and shimmering, so the ad callbacks can safely stop it.
        loadAds();

        setupTabs();
        // Relies on setupTabs having assigned viewPager; reversing the two calls would pass null.
        setupViewPager(viewPager);

    }

    public void loadAds() {
        loadBannerAd();
    }

    /**
     * Declared static, so it keeps no reference to the activity; the FragmentManager passed in
     * owns the page fragments.
     */
    public static class VideoconStbTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * Parallel lists kept aligned by addFragment, so index i gives a page and its title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public VideoconStbTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // An index outside the lists throws IndexOutOfBoundsException.
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands back the stored fragment; the pager asks for it only when the fragment manager
            // has none for that position.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
