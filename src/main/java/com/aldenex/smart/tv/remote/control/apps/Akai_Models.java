/*
 * Shows five infrared remote pages, one generic and four numbered, in a tabbed ViewPager with an
 * adaptive banner ad. onCreate starts the shimmer loader, runs setupTabs to link tabs, pager and
 * back button, and then runs setupAds to request the banner. setupPager then fills TabPagerAdapter
 * using the viewPager field that setupTabs assigned. The ad callbacks hide the loader and either
 * show or hide the ad placeholder, depending on whether an ad arrived.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.Akai1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.Akai2Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.Akai3Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.Akai4Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.AkaiGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Akai_Models extends AppCompatActivity implements View.OnClickListener{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView backButton;
    TabPagerAdapter pagerAdapter;
    /**
     * Container for the AdView. It is visible after a successful load and gone after a failure.
     */
    private FrameLayout adPlaceholder;
    private AdView adView;
    /**
     * Shimmer view that covers the banner area until an ad callback fires.
     */
    private ShimmerFrameLayout adLoader;
    // Banner size based on the screen width in dp
    private AdSize getAdSize() {
        Display display = Akai_Models.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to dp with truncation. For example, a 1440-pixel screen at density 3.5
        // gives 411.43, so the width is 411.
        int adWidth = (int) (adWidthPixels / density);
        // The returned banner uses the full dp width, with a height chosen for the current
        // orientation.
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
                    // The tab index is used directly as the page index, which matches the adapter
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
                    // Mirrors swipes onto the tabs. Selecting the tab that is already selected
                    // goes only to the empty onTabReselected, and setting the pager to its own
                    // page fires nothing, so the two listeners stop after one round. If getTabAt
                    // yields null, the exception is caught and ignored.
                    tabLayout.getTabAt(i).select();
                }catch (Exception e){
                }
            }
        });
        // Clicks on the back button arrive in onClick below.
        backButton.setOnClickListener(this);
    }
    public void loadAds(){
        // Delegates entirely to setupAds.
        setupAds();
    }
    private void setupAds(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Device IDs come from string resources. They are applied through
        // MobileAds.setRequestConfiguration before this AdView makes its request.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device),getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configuration.build());
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        // The AdView is attached to the placeholder before its size and request are set.
        adPlaceholder.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize size = getAdSize();
        // The AdView must have a size before loadAd is called.
        adView.setAdSize(size);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // Hiding the placeholder on failure means no blank banner area is left on screen.
                adPlaceholder.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                // Both callbacks hide adLoader and call stopShimmer() on it, ending what startShimmer() began in
                // onCreate.
                adLoader.stopShimmer();
                // The placeholder is shown only after a successful load.
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akai__models);
        adLoader = findViewById(R.id.ad_loader);
        // The shimmer runs from this point until the first ad callback.
        adLoader.startShimmer();
        setupTabs();
        // Here the ads are set up after setupTabs. Both calls only need the layout inflated by
        // setContentView.
        loadAds();
        // viewPager is assigned in setupTabs, so this call depends on setupTabs having run.
        setupPager(viewPager);
    }
    private void setupPager(ViewPager pager){
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The add order sets the tab order: generic page at index 0, then the four numbered pages
        // at indices 1 to 4.
        pagerAdapter.addFragment(new AkaiGenericFragment(), "AKAI-GENERIC");
        pagerAdapter.addFragment(new Akai1Fragment(), "AKAI-1");
        pagerAdapter.addFragment(new Akai2Fragment(), "AKAI-2");
        pagerAdapter.addFragment(new Akai3Fragment(), "AKAI-3");
        pagerAdapter.addFragment(new Akai4Fragment(), "AKAI-4");
        pager.setAdapter(pagerAdapter);
    }
    @Override
    public void onBackPressed() {
        // Back, from the system or from back_btn, finishes this activity.
        finish();
    }
    @Override
    public void onClick(View view) {
        // Only back_btn is handled. Any other view passed here is ignored.
        if(view.getId() == R.id.back_btn){
            onBackPressed();
        }
    }
    /**
     * Pager adapter over parallel fragment and title lists. addFragment appends to both in one
     * call, so index i in each refers to the same page.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The page count equals the number of added fragments, which is five once setupPager
            // has run.
            return this.fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside the list throw IndexOutOfBoundsException.
            return this.titles.get(position);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the same instance that was added for this position.
            return this.fragments.get(position);
        }
        /**
         * Because notifyDataSetChanged is not called, all fragments are added before setAdapter.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
