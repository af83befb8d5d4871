/*
 * Shows the Technika remote screens as two swipeable pages kept in step with a tab bar, and adds
 * an adaptive banner ad whose frame is shown or hidden by the load result. onCreate starts a
 * shimmer placeholder, creates and loads the banner, wires the tab and page listeners, and then
 * sets the pager adapter. setupTabs has to run before setupViewPager because it assigns the
 * viewPager field that is passed along. The nested adapter pairs each page fragment with its tab
 * title by position.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.TechnikaGenericFragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.TechnikaModel2Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TECHNIKA_MODELS extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    TechnikaTabAdapter pagerAdapter;
    private FrameLayout adContainer;
    private AdView bannerAd;
    /**
     * Shimmer shown while the banner is loading; it has to be assigned before loadAds so the ad
     * callbacks can stop and hide it.
     */
    private ShimmerFrameLayout adLoader;

    /**
     * Divides the pixel width by the screen density to get a width in dp, the unit the adaptive
     * banner API expects, and returns the anchored banner size for the current orientation.
     */
    private AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncating cast: 720 px at density 2.0 gives 360 dp, and 1080 px at 2.75 gives 392.7,
        // which becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Get an adaptive ad size for the current screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Keeps the tabs and pages in step by index: a tab selection moves the pager with a smooth
     * scroll, and a page selection selects the tab at that index.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // An exception from moving the pager, such as a tab position with no page, is
                    // ignored.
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
                    // getTabAt returns null when no tab exists at the index; the resulting
                    // exception is caught and dropped.
                    tabLayout.getTabAt(i).select();
                } catch (Exception ignored) {
                }
            }


        });


    }

    /**
     * Starts the ads SDK without waiting for it, registers the test devices, then builds the
     * banner in code, adds it to the placeholder frame, sets its size and loads it.
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus
                                  initializationStatus) {
            }
        });
        // Requests from the device IDs in these string resources receive test ads.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device), getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configurationBuilder =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configurationBuilder.build());

        adContainer = findViewById(R.id.fl_adplaceholder);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        // The size must be on the AdView before loadAd, since a banner cannot load without one.
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // Each outcome ends the shimmer; a failure also collapses the frame so it takes no space,
        // and a success makes it visible.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                adContainer.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Adds the pages in order, so the generic fragment sits at position 0 and model 2 at position
     * 1, matching the tab indices the listeners use.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TechnikaTabAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new TechnikaGenericFragment(), "TECHNIKA-GENERIC");
        pagerAdapter.addFragment(new TechnikaModel2Fragment(), "TECHNIKA-2");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Has the View-parameter signature a layout onClick attribute needs, and goes through
     * onBackPressed.
     */
    public void back_pressed_technika(View view) {
        onBackPressed();
    }

    /**
     * Closes the activity with finish instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technika);


        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();
        // The shimmer is set up before the ad request so the listener callbacks find it assigned.
        loadAds();

        setupTabs();
        // setupTabs has already filled viewPager; calling this first would pass null.
        setupViewPager(viewPager);

    }

    public void loadAds() {
        loadBannerAd();
    }

    /**
     * Static nested adapter with no link to the activity; the given FragmentManager holds the page
     * fragments.
     */
    public static class TechnikaTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * fragments and titles are parallel: addFragment appends to both, so index i in each
         * refers to the same page.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TechnikaTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside the stored range throws IndexOutOfBoundsException.
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; the pager calls this only when no fragment for that
            // position already exists in the fragment manager.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
