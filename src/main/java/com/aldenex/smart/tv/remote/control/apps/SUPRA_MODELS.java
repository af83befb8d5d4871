/*
 * Shows three fragment pages, titled SUPRA-GENERIC, SUPRA-1 and SUPRA-2, in a tab strip and
 * swipeable pager, with an adaptive banner ad in a container. onCreate starts a shimmer
 * placeholder, loads the banner, links tabs and pages, and then attaches the adapter. The banner
 * listener stops and hides the shimmer when the ad loads, fails, or is opened. The system back key
 * and back_pressed_supra both close the activity.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.SupraDeviceFragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.SupraDevice2Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.IrRemoteFragment9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SUPRA_MODELS extends AppCompatActivity {
    /**
     * Assigned in setupPager and holds all three pages in insertion order.
     */
    TabPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout adContainer;
    private AdView adView;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Divides the pixel width by density to get dp, the unit the adaptive banner API expects. For
     * example, 1080 px at density 3.0 gives 360, and 1080 px at 2.625 gives 411.43, which becomes
     * 411 after the int cast. The returned size fits that width in the current orientation.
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
     * Stores the tab strip and pager in fields. onCreate calls it before setupPager, which is
     * passed the viewPager assigned here. Tab i is read as page i, as no tabs are generated from
     * the adapter here.
     */
    private void setupTabs(){
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try{
                    // Shows the page at the tapped tab's index, with an animated scroll.
                    viewPager.setCurrentItem(tab.getPosition(),true);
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
                    // Keeps the tab strip matched to swipes. getTabAt yields null when the strip
                    // has fewer tabs than the pager has pages, and the catch absorbs the
                    // exception. Selecting a tab that is already selected only reaches the empty
                    // onTabReselected, so no endless exchange occurs between the two listeners.
                    tabLayout.getTabAt(position).select();
                }catch (Exception e){}
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Adapter over two index-aligned lists, where the fragment and title at one position make a
     * page. getItem returns the instance added, not a new one.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * Appends to both lists at once, keeping titles at the same index as their fragments.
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
        // All three pages are added before setAdapter, so the pager first reads a count of three.
        // The order fixes SUPRA-GENERIC at 0, SUPRA-1 at 1 and SUPRA-2 at 2.
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment9(), "SUPRA-GENERIC");
        pagerAdapter.addFragment(new SupraDeviceFragment(), "SUPRA-1");
        pagerAdapter.addFragment(new SupraDevice2Fragment(), "SUPRA-2");

        pager.setAdapter(pagerAdapter);
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supra);
        shimmerLayout = findViewById(R.id.ad_loader);
        // The shimmer runs from here until a banner callback hides it.
        shimmerLayout.startShimmer();
        initAds();
        setupTabs();
        // Follows setupTabs, which assigns the viewPager field passed here, so the order must
        // stay.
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
        // Requests from devices whose IDs appear here receive test ads. The IDs are pulled from
        // string resources.
        List testDeviceIds = Arrays.asList(
                getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device),
                getResources().getString(R.string.vicky_s8)
        );

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(testDeviceIds);
        // Applied ahead of building the request so it governs this banner.
        MobileAds.setRequestConfiguration(builder.build());
        adContainer = findViewById(R.id.fl_adplaceholder);
        // The banner view is created in code and inserted into the layout's container.
        adView=new AdView(SUPRA_MODELS.this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        // Both the unit ID and the size are set before loadAd, which needs them.
        adView.loadAd(adRequest1);
        // The placeholder is hidden in every branch, so it is cleared whatever the outcome.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }
        });
    }
    public void back_pressed_supra(View view){
        // Delegates to onBackPressed, so this View handler closes the screen in the same way as
        // the back key.
        SUPRA_MODELS.this.onBackPressed();
    }
}
