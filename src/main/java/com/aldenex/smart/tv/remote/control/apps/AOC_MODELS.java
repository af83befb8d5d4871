/*
 * Shows two infrared remote pages, a generic one and a numbered one, as tabs in a ViewPager above
 * an adaptive banner ad. onCreate starts a shimmer loader and requests the banner through
 * setupAds. It then wires the tabs and pager in setupTabs and fills TabPagerAdapter in setupPager.
 * setupPager uses the viewPager field set in setupTabs, so it has to run afterwards. The ad
 * listener stops and hides adLoader, which is assigned before the request.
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.infrared.Aoc1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.AocGenericFragment;

import java.util.ArrayList;
import java.util.List;

public class AOC_MODELS extends AppCompatActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView backButton;
    private FrameLayout adPlaceholder;
    private AdView adView;
    /**
     * Loading shimmer started in onCreate and stopped by either ad callback.
     */
    private ShimmerFrameLayout adLoader;
    TabPagerAdapter pagerAdapter;
    // Banner size based on the screen width in dp
    private AdSize getAdSize() {
        Display display = AOC_MODELS.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        float density = outMetrics.density;
        // The result is the width in dp, truncated. For example, 720 pixels at density 2.0 gives
        // 360.
        int adWidth = (int) (widthPixels / density);
        // The SDK picks a banner height that fits this width in the current orientation.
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
                    // Tab index and page index match because tabs and pages follow the adapter
                    // order.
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
                    // Syncs the tab strip when the user swipes. Reselecting the current tab and
                    // setting the current page fire no further changes, so the listeners do not
                    // loop. A null tab throws, and the catch swallows it.
                    tabLayout.getTabAt(i).select();
                }catch (Exception e){
                }
            }
        });
        // The back button click comes back to onClick in this activity.
        backButton.setOnClickListener(this);
    }
    public void loadAds(){
        // Only forwards to setupAds.
        setupAds();
    }
    private void setupAds(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // No RequestConfiguration is set here, so requests use whatever the SDK already holds.
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        adPlaceholder.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize size = getAdSize();
        // The size is set before loadAd, which the AdView needs.
        adView.setAdSize(size);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // On failure, both the loader and the empty placeholder are removed from the
                // layout.
                adPlaceholder.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // The banner area becomes visible only once an ad has loaded.
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aoc);
        adLoader = findViewById(R.id.ad_loader);
        // Must start before loadAds so the listener has a running shimmer to stop.
        adLoader.startShimmer();
        loadAds();
        setupTabs();
        // Receives the pager that setupTabs looked up, which is null before that call.
        setupPager(viewPager);
    }
    private void setupPager(ViewPager pager){
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new AocGenericFragment(), "AOC-GENERIC");
        // The order of these calls sets tab and page order, so the generic page is at index 0.
        pagerAdapter.addFragment(new Aoc1Fragment(), "AOC-1");
        pager.setAdapter(pagerAdapter);
    }
    @Override
    public void onBackPressed() {
        // Back closes this activity with finish().
        finish();
    }
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.back_btn){
            onBackPressed();
        }
    }
    /**
     * Adapter built from two parallel lists that addFragment appends to together, so
     * fragments.get(i) and titles.get(i) always belong to the same page.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return this.fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for a position with no added title.
            return this.titles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance added for this position. It does not construct a new
            // one.
            return this.fragments.get(position);
        }
        /**
         * No change notification is sent, so additions must finish before setAdapter.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
