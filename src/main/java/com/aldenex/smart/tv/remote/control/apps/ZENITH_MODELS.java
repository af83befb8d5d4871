/*
 * Shows a screen with a banner ad slot and a tabbed pager of four infrared remote fragments.
 * onCreate starts a shimmer placeholder, then initAds requests an adaptive banner whose listener
 * hides the shimmer and shows or collapses the ad container. setupTabs connects the TabLayout and
 * ViewPager in both directions, and setupViewPager fills the pager through TabPagerAdapter. The
 * fields these steps share are assigned in order, so the sequence in onCreate cannot be rearranged
 * freely.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.infrared.ZenithFragment1;
import com.aldenex.smart.tv.remote.control.apps.infrared.ZenithFragment2;
import com.aldenex.smart.tv.remote.control.apps.infrared.ZenithFragment3;
import com.aldenex.smart.tv.remote.control.apps.infrared.ZenithFragment4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZENITH_MODELS extends androidx.appcompat.app.AppCompatActivity {
    /*banner*/
    private AdView adView;
    /**
     * Parent of the AdView; hidden on a failed load and shown on a successful one.
     */
    private FrameLayout adContainer;
    /*End banner*/

    private ShimmerFrameLayout shimmerLayout;


    /*ViewPager*/
    private TabLayout tabLayout;
    /**
     * Looked up in setupTabs; setupViewPager would get null if called before it.
     */
    private ViewPager viewPager;
    TabPagerAdapter adapter;
    /*ViewPager*/


    private AdSize adSize() {
        // Screen width divided by density gives dp, e.g. 1080 px at density 3.0 gives 360 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // From the dp width the SDK picks a banner height suited to the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Makes tabs and pages follow each other: a tap changes the page and a swipe changes the
     * selected tab.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Animated move to the page matching the tab's position; exceptions are
                    // discarded.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // If no tab exists at this position getTabAt returns null, and the catch hides
                    // the exception.
                    tabLayout.getTabAt(position).select();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    private void initAds() {
        // SDK initialization proceeds in the background with a no-op callback, so the request
        // below is issued without waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {

            }
        });
        // Ids from three string resources mark devices that are served test ads.
        List testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device), getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
        configurationBuilder.setTestDeviceIds(testDeviceIds);
        // Registered before loadAd so it governs this request.
        MobileAds.setRequestConfiguration(configurationBuilder.build());
        adContainer = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        // The unit id and, below, the ad size are both set before loadAd, which requires them.
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        AdRequest ad_request = new AdRequest.Builder().build();
        AdSize adSize = adSize();
        adView.setAdSize(adSize);
        adView.loadAd(ad_request);
        // Each callback ends the shimmer and then sets the container's visibility for its outcome.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(loadAdError);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                // Collapses the slot on failure so it occupies no space.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                // Shows the slot once a banner has loaded into it.
                adContainer.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Provides pre-built fragments with tab titles held in a parallel list at matching indexes.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * addFragment appends here and to titles together, keeping index i of each paired.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // Reports four pages after setupViewPager; titles must be at least this long or
            // getPageTitle throws.
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Gives back the instance built in setupViewPager; the pager requests it only when it
            // lacks a fragment for that position.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Page order follows insertion, so ZENITH_1_FRAG is position 0 and ZENITH_4_FRAG is position
     * 3; setAdapter runs once all four are added.
     */
    private void setupViewPager(ViewPager f) {
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ZenithFragment1(), "ZENITH_1_FRAG");
        adapter.addFragment(new ZenithFragment2(), "ZENITH_2_FRAG");
        adapter.addFragment(new ZenithFragment3(), "ZENITH_3_FRAG");
        adapter.addFragment(new ZenithFragment4(), "ZENITH_4_FRAG");
        f.setAdapter(adapter);
    }

    /**
     * Takes a View so it can be used as a click handler, and calls onBackPressed.
     */
    public void back_pressed_zenith(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly in place of the superclass back handling.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zenith);
        shimmerLayout = findViewById(R.id.ad_loader);
        shimmerLayout.startShimmer();
        // Comes after shimmerLayout is assigned, since both ad callbacks dereference it.
        loadAds();
        setupTabs();
        // setupTabs must precede this call because it is what assigns viewPager.
        setupViewPager(viewPager);

    }

    public void loadAds() {
        initAds();
    }
}
