/*
 * Presents two infrared remote pages, a generic one and a numbered one, as tabs over a ViewPager
 * with an adaptive banner ad. onCreate starts the shimmer loader and requests the banner through
 * setupAds. It then connects tabs, pager and back button in setupTabs and fills TabPagerAdapter in
 * setupPager. setupPager takes the viewPager that setupTabs finds, so the order matters. The ad
 * listener reads adLoader, which is assigned before any request is made.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.aldenex.smart.tv.remote.control.apps.infrared.Apex1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.ApexGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Apex_Models extends AppCompatActivity implements View.OnClickListener{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView backButton;
    TabPagerAdapter pagerAdapter;
    /**
     * Holds the banner. It is visible only after a load succeeds.
     */
    private FrameLayout adPlaceholder;
    private AdView adView;
    /**
     * Shimmer loader shown in the banner area until an ad callback stops it.
     */
    private ShimmerFrameLayout adLoader;
    // Banner size based on the screen width in dp
    private AdSize getAdSize() {
        Display display = Apex_Models.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Gives the width in dp, truncated. For example, 1080 pixels at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }
    private void setupTabs(){
        backButton = findViewById(R.id.back_btn);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try{
                    int position = tab.getPosition();
                    // Moves the pager, with animation, to the page matching the chosen tab's
                    // index.
                    viewPager.setCurrentItem(position,true);
                }catch (Exception e){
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
            public void onPageScrollStateChanged(int i) {
            }
            @Override
            public void onPageSelected(int i) {
                try{
                    // Updates the tab strip on swipes. Reselecting the current tab and re-setting
                    // the current page both fire nothing further, so the listeners do not bounce.
                    // A null tab leads to an exception that the catch discards.
                    tabLayout.getTabAt(i).select();
                }catch (Exception e){
                }
            }
        });
        backButton.setOnClickListener(this);
    }
    public void loadAds(){
        // Simple forwarder to setupAds.
        setupAds();
    }
    private void setupAds(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Device IDs are taken from string resources and applied before the banner request below.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device),getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configuration.build());
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        adPlaceholder.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize size = getAdSize();
        // The size has to be set before loadAd.
        adView.setAdSize(size);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // After a failure, the loader and the placeholder are both gone, so the banner
                // area takes no space.
                adPlaceholder.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // The banner becomes visible only after a successful load.
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apex_models);
        adLoader = findViewById(R.id.ad_loader);
        // Started before the ad request so that it runs until a callback stops it.
        adLoader.startShimmer();
        loadAds();
        setupTabs();
        // viewPager comes from setupTabs, which must have run first.
        setupPager(viewPager);
    }
    private void setupPager(ViewPager pager){
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The generic page is added first, so it sits at tab and page index 0.
        pagerAdapter.addFragment(new ApexGenericFragment(), "APEX-GENERIC");
        pagerAdapter.addFragment(new Apex1Fragment(), "APEX-1");
        pager.setAdapter(pagerAdapter);
    }
    @Override
    public void onBackPressed() {
        // finish() closes this activity for both system back and back_btn.
        finish();
    }
    @Override
    public void onClick(View view) {
        // Filters clicks to back_btn, the only view given this listener.
        if(view.getId() == R.id.back_btn){
            onBackPressed();
        }
    }
    /**
     * Adapter keeping fragments and titles in parallel lists. addFragment appends to both in one
     * call, so each index refers to one page in both lists.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // Two after setupPager, and zero if nothing has been added.
            return this.fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // A position with no added title throws IndexOutOfBoundsException.
            return this.titles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the instance supplied to addFragment for this position.
            return this.fragments.get(position);
        }
        /**
         * The pager is not notified of additions, so call this only before setAdapter.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
