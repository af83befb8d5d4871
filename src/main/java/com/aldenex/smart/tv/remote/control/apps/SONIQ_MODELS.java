/*
 * Shows two fragment pages, titled SONIQ-GENERIC and SONIQ-1, as tabs in a swipeable pager above
 * an adaptive banner ad. onCreate first starts a shimmer placeholder, then requests the banner.
 * The banner's listener hides the shimmer when loading ends, whether or not an ad arrived. Next,
 * setupTabs links the tab strip and pager in both directions, and setupPager attaches an adapter
 * holding the two fragments. Back navigation from the key or from back_pressed_soniq finishes the
 * activity.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.RemoteControlFragment5;
import com.aldenex.smart.tv.remote.control.apps.infrared.SoniqGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SONIQ_MODELS extends AppCompatActivity {
    
    /**
     * Set up in setupPager and holds both pages.
     */
    TabPagerAdapter pagerAdapter;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Turns the pixel width into dp because the adaptive banner call takes dp. For example, 1080
     * px at density 2.75 gives 392.73, which the int cast cuts to 392. The call returns an
     * anchored size for that width in the current orientation.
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

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Assigns tabLayout and viewPager, which the listeners and setupPager rely on, so it has to
     * run before setupPager. Tab i is treated as page i, because tabs are not generated from the
     * adapter here.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try{
                    // Jumps to the matching page with a smooth scroll.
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
                    // Mirrors a swipe onto the tab strip. If there is no tab at this position,
                    // getTabAt gives null and the catch absorbs the exception. Selecting an
                    // already selected tab only triggers the empty onTabReselected, so tab and
                    // page updates do not bounce back and forth.
                    tabLayout.getTabAt(position).select();
                }catch (Exception e){}
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Stores pages as parallel fragment and title lists. The same index selects both parts of a
     * page, and getItem returns the exact instance added.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * Keeps both lists the same length by appending to each together.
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

    private void setupPager(ViewPager pager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Pages are added before setAdapter, so the count is fixed when the pager first reads it.
        // SONIQ-GENERIC is index 0 and SONIQ-1 is index 1.
        pagerAdapter.addFragment(new SoniqGenericFragment(), "SONIQ-GENERIC");
        pagerAdapter.addFragment(new RemoteControlFragment5(), "SONIQ-1");

        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soniq);
        shimmerLayout = findViewById(R.id.ad_loader);
        // Begins the loading placeholder that the banner callbacks later stop.
        shimmerLayout.startShimmer();
        initAds();
        setupTabs();
        // Runs after setupTabs because viewPager is null until setupTabs assigns it.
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
        // Devices with IDs in this list get test ads. The IDs are read from resources.
        List testDeviceIds = Arrays.asList(
                getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device),
                getResources().getString(R.string.vicky_s8)
        );

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(testDeviceIds);
        // Installed before the request is created so this banner uses it.
        MobileAds.setRequestConfiguration(builder.build());
        adContainer = findViewById(R.id.fl_adplaceholder);
        adView=new AdView(SONIQ_MODELS.this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        // loadAd requires the unit ID and size, and both are set above it.
        adView.loadAd(adRequest1);
        // Both callbacks end the placeholder, while the container's visibility is not changed
        // here.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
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
    public void back_pressed_soniq(View view){
        // Calls onBackPressed, so this View handler finishes the activity just like the back key.
        SONIQ_MODELS.this.onBackPressed();
    }
}
