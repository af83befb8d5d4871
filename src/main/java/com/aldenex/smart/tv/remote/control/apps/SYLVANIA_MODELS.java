/*
 * Shows the Sylvania remote screens as three swipeable pages kept in step with a tab bar, with an
 * adaptive banner ad under a shimmer placeholder. onCreate starts the shimmer, builds and loads
 * the banner, wires the tab and page listeners, and then fills the pager. setupTabs has to run
 * before setupViewPager because setupTabs is what assigns the viewPager field that onCreate passes
 * on. The nested adapter keeps each page fragment and its tab title in two parallel lists indexed
 * by page position.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.SylvaniaGenericFragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.SylvaniaModel1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.SylvaniaModel2Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SYLVANIA_MODELS extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    SylvaniaTabAdapter pagerAdapter;
    private FrameLayout adContainer;
    private AdView bannerAd;
    /**
     * Shimmer placeholder shown while the banner loads; the ad listener hides it and stops it once
     * the load succeeds or fails.
     */
    private ShimmerFrameLayout adLoader;

    /**
     * Converts the screen width from pixels to density-independent pixels, which the adaptive
     * banner API takes, then asks for the anchored banner size that fits that width in the current
     * orientation.
     */
    private AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so a 1080 px wide screen at density 2.625 gives 411.43 and becomes
        // 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get an adaptive ad size for the current screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Links both directions: picking a tab scrolls the pager to that position, and settling on a
     * page selects the tab at the same index, so the two widgets only line up if their positions
     * match.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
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
                    // getTabAt returns null for an index with no tab, and the resulting exception
                    // is swallowed by the empty catch.
                    tabLayout.getTabAt(i).select();
                } catch (Exception ignored) {
                }
            }


        });


    }

    /**
     * Initializes the ads SDK without waiting for its completion callback, applies the test device
     * list, then creates the banner in code inside the placeholder frame and loads it.
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus
                                  initializationStatus) {
            }
        });
        // Requests from the device IDs held in these string resources are served as test ads.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device), getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configurationBuilder =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configurationBuilder.build());

        adContainer = findViewById(R.id.fl_adplaceholder);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size is set before loadAd because an AdView needs both its unit ID and its size
        // before it can load.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // Both outcomes end the shimmer, so the placeholder goes away even when no ad is served;
        // this listener leaves the frame's visibility as it is.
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
     * The order of addFragment calls fixes the page positions: generic is 0, model 1 is 1 and
     * model 2 is 2, and the tab listeners map between tabs and pages by these indices.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new SylvaniaTabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SylvaniaGenericFragment(), "SYLVANIA-GENERIC");
        pagerAdapter.addFragment(new SylvaniaModel1Fragment(), "SYLVANIA-1");
        pagerAdapter.addFragment(new SylvaniaModel2Fragment(), "SYLVANIA-2");

        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Takes a View parameter, the signature a layout onClick attribute needs, and routes to
     * onBackPressed.
     */
    public void back_pressed_sylvania(View view) {
        onBackPressed();
    }

    /**
     * Ends the activity with finish instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sylvania);

        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();
        // adLoader is assigned and started before the ad is requested, so the ad callbacks never
        // find it null.
        loadAds();
        setupTabs();
        // viewPager is still null until setupTabs assigns it, so these two calls cannot swap
        // places.
        setupViewPager(viewPager);
    }


    public void loadAds() {
        loadBannerAd();
    }

    /**
     * Static, so it holds no reference to the activity; the FragmentManager it is given owns the
     * page fragments.
     */
    public static class SylvaniaTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * fragments and titles are parallel lists: index i in each describes the same page, and
         * they stay aligned because addFragment is the only method that writes to them.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SylvaniaTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to count minus one throws IndexOutOfBoundsException.
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands back the same stored instance on every call; the pager asks for it only when
            // the fragment manager holds no fragment for that position yet.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
