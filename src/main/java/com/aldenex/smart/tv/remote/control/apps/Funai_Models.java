/*
 * Shows two swipeable pages of Funai remote fragments, with tabs synced to the pager and an
 * adaptive banner ad above a shimmer placeholder. onCreate starts the shimmer, requests the
 * banner, binds views, and then populates the pager through TabPagerAdapter. The banner's listener
 * shares the shimmer and container fields with onCreate and settles their visibility when the ad
 * request finishes. The back button and system back both close the activity.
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
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.tabs.TabLayout;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.infrared.Funai1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.FunaiGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Funai_Models extends AppCompatActivity implements View.OnClickListener {
    ImageView backButton;
    /**
     * Holds the banner; shown on a successful load and collapsed on failure.
     */
    private FrameLayout adPlaceholder;
    private AdView bannerAd;
    /**
     * Placeholder animation; looked up before loadAds because the ad listener stops and hides it.
     */
    private ShimmerFrameLayout adLoader;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TabPagerAdapter pagerAdapter;


    /**
     * Converts the display width from pixels to dp and asks for an anchored adaptive banner of
     * that width. Example: 720 px at density 2.0 gives 360 dp; any fraction is dropped by the int
     * cast.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Binds views and links tabs and pager both ways. It must precede setupViewPager, which uses
     * the viewPager field set here.
     */
    private void initViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Uses the tab position as the page index with a smooth scroll, which relies
                    // on tabs being in the same order as the added fragments.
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
            public void onPageSelected(int position) {
                try {
                    // A missing tab makes getTabAt return null, and the resulting exception is
                    // swallowed. Re-selecting the current tab only fires the empty
                    // onTabReselected, so the tab and page listeners don't loop.
                    tabLayout.getTabAt(position).select();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        backButton.setOnClickListener(this);
    }

    /**
     * Starts SDK initialization, sets test devices, and creates, sizes and loads the banner.
     * Visibility changes happen only in the listener registered afterwards.
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Device IDs from string resources whose requests are served test ads.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device), getResources().getString(R.string.test_white_device),getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
        configurationBuilder.setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configurationBuilder.build());
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        adPlaceholder.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        // An AdView needs its size and unit ID before loadAd is called.
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // Both callbacks stop and hide the shimmer. Success shows the container, while failure
        // sets it GONE so the layout reclaims the space.
        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                adPlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adds the generic page first and model 1 second; these become positions 0 and 1.
     */
    private void setupViewPager(ViewPager viewPager1) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new FunaiGenericFragment(), "FUNAI-GENERIC");
        pagerAdapter.addFragment(new Funai1Fragment(), "FUNAI-1");
        viewPager1.setAdapter(pagerAdapter);
    }

    /**
     * Adapter backed by parallel fragment and title lists that share indices.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside the list throws IndexOutOfBoundsException.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Adds to both lists in step so indices stay aligned. Pages are added before the pager
         * receives the adapter, since the count is taken from the fragment list.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Public wrapper that starts the banner request; onCreate calls it once.
     */
    public void loadAds() {
        loadBannerAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funai__models);
        // The shimmer must be found before loadAds, as the ad callbacks reference it.
        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();
        loadAds();
        // initViews fills viewPager before setupViewPager reads it; swapping these would pass
        // null.
        initViews();
        setupViewPager(viewPager);
    }

    /**
     * Simply finishes the activity; the back button click also ends up here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view that registers this listener.
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }
}
