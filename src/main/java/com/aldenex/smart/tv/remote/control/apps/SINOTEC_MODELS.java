/*
 * Shows a single fragment page titled SINOTEC-1 inside a tab strip and pager, with an adaptive
 * banner ad below it. onCreate inflates the layout and starts a shimmer placeholder. It then loads
 * the banner, wires the tab and pager listeners, and finally attaches the adapter. The banner
 * listener decides what remains visible: on success the container is shown, and on failure it is
 * removed. In both cases the shimmer stops.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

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
import com.aldenex.smart.tv.remote.control.apps.infrared.SinotecDeviceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SINOTEC_MODELS extends AppCompatActivity {
    /**
     * Filled in setupPager. With one fragment, the pager has exactly one page.
     */
    TabPagerAdapter pagerAdapter;
    private FrameLayout adContainer;
    private AdView adView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Width in dp is pixels divided by density. For example, 720 px at density 2.0 gives 360, and
     * 1440 px at 3.5 gives 411.43, truncated to 411. The adaptive banner then chooses a matching
     * height for the current orientation.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Stores the views in fields. onCreate calls this before setupPager because setupPager
     * receives the viewPager set here.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try{
                    // Moves the pager to the page whose index matches the tab, animating the
                    // scroll.
                    viewPager.setCurrentItem(tab.getPosition(), true);
                }catch (Exception e){}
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
            public void onPageSelected(int position) {
                try{
                    // Keeps the strip in step with swipes. A missing tab at this index yields
                    // null, and the catch absorbs that exception. Reselecting an already selected
                    // tab only reaches the empty onTabReselected, so the sync does not loop.
                    tabLayout.getTabAt(position).select();
                }catch (Exception e){}
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Pages are stored as two index-aligned lists of fragments and titles. getCount, getItem and
     * getPageTitle all read by the same position.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * Adds to both lists in one step, so a title always sits at its fragment's index.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    private void setupPager(ViewPager pager){
        // The single page is added before setAdapter, so the pager first sees a count of one.
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SinotecDeviceFragment(), "SINOTEC-1");
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinotec);
        shimmerLayout = findViewById(R.id.ad_loader);
        // Started here, the shimmer stays visible until one of the banner callbacks hides it.
        shimmerLayout.startShimmer();
        initAds();
        // Must come before setupPager, which reads the viewPager field this assigns.
        setupTabs();
        setupPager(viewPager);
    }
    public void initAds() {
        setupAds();
    }
    private void setupAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ad requests from the devices listed here are served test ads. The IDs come from string
        // resources.
        List testDeviceIds = Arrays.asList(
                getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device),
                getResources().getString(R.string.vicky_s8)
        );

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(testDeviceIds);
        // Set before building the request so it applies to this banner.
        MobileAds.setRequestConfiguration(builder.build());
        adContainer = findViewById(R.id.fl_adplaceholder);
        adView=new AdView(SINOTEC_MODELS.this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        // Unit ID and size are both in place before loadAd, as it requires.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest1);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                // Unlike the shimmer, the container is made visible only when an ad actually
                // arrives.
                adContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                // On failure the whole container collapses, so no empty space is left where the
                // banner would be.
                adContainer.setVisibility(View.GONE);
            }
        });
    }
    public void back_pressed_sinotec(View view){
        // Forwards to onBackPressed, so this View handler and the back key both finish the
        // activity.
        SINOTEC_MODELS.this.onBackPressed();
    }
}
