/*
 * Shows one infrared remote page in a tabbed pager, with an adaptive banner ad underneath.
 * onCreate starts the shimmer placeholder, then setupAds builds and requests the banner. setupTabs
 * links the tab strip, pager and back button, and setupPager fills TabPagerAdapter with a single
 * fragment. setupPager receives the viewPager field that setupTabs assigns, so setupTabs must run
 * before it. The ad callbacks read adLoader, which onCreate assigns before any ad is requested.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.PrimaAlbaFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ALBA_MODELS extends AppCompatActivity implements View.OnClickListener{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    ImageView backButton;
    /**
     * Holds the AdView. It is shown only after an ad loads and is hidden when loading fails.
     */
    private FrameLayout adPlaceholder;
    private AdView adView;
    /**
     * Shimmer view that runs while the banner loads. onCreate starts it, and whichever ad callback
     * fires first stops and hides it.
     */
    private ShimmerFrameLayout adLoader;
    // Banner size based on the screen width in dp
    private AdSize getAdSize() {
        Display display = ALBA_MODELS.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Dividing pixels by density gives dp, and the cast truncates. For example, a 1080-pixel
        // screen at density 2.75 gives 392.7, so the width is 392.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height that suits this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }
    private void setupTabs(){
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try{
                    int position = tab.getPosition();
                    // Picking a tab scrolls the pager, with animation, to the page at the same
                    // index.
                    viewPager.setCurrentItem(position,true);
                }catch (Exception e) {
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
                    // This keeps the tabs in step with swipes. Selecting a tab that is already
                    // selected only reaches the empty onTabReselected, and moving the pager to its
                    // current page fires no change. Because of that, the two listeners do not call
                    // each other endlessly. If getTabAt returns null, the exception is caught and
                    // nothing changes.
                    tabLayout.getTabAt(i).select();
                }catch (Exception e) {
                }
            }
        });
    }
    /**
     * Public entry point that only delegates to setupAds.
     */
    public void loadAds(){
        setupAds();
    }
    private void setupAds(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Device IDs are read from string resources and applied through RequestConfiguration
        // before the AdView makes its request.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device),getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configuration.build());
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        adPlaceholder.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize size = getAdSize();
        // The AdView needs its size before loadAd is called.
        adView.setAdSize(size);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // Hiding the placeholder on failure leaves no empty banner space.
                adPlaceholder.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Both callbacks hide the loader and call stopShimmer() on it, ending what onCreate
                // started with startShimmer().
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // This is the only place the placeholder is made visible.
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_l_b_a__m_o_d_e_l_s);
        adLoader = findViewById(R.id.ad_loader);
        // The shimmer starts before the ad request, so it runs until an ad callback stops it.
        adLoader.startShimmer();
        loadAds();
        setupTabs();
        // viewPager is null until setupTabs runs, so this call has to come after it.
        setupPager(viewPager);
    }
    private void setupPager(ViewPager pager){
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new PrimaAlbaFragment(), "ALBA-1");
        pager.setAdapter(pagerAdapter);
    }
    @Override
    public void onBackPressed() {
        // Back, whether from the system or from back_btn, ends this activity through finish().
        finish();
    }
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.back_btn){
            onBackPressed();
        }
    }
    /**
     * Pager adapter backed by two parallel lists. Index i in fragments and in titles describes the
     * same page, and addFragment appends to both together so they stay aligned.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The count is the number of added fragments. With none added, the pager shows no
            // pages.
            return this.fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside the list throws IndexOutOfBoundsException.
            return this.titles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupPager instead of creating one, so each position
            // maps to the fragment added for it.
            return this.fragments.get(position);
        }
        /**
         * notifyDataSetChanged is never called, so every fragment has to be added before the
         * adapter is set on the pager, as setupPager does.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
