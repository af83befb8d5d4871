/*
 * Shows a tabbed pager of two brand remote fragments with an adaptive banner ad. onCreate starts
 * the shimmer placeholder, loads the banner, binds the tab bar and pager, then installs the
 * adapter. bindTabs must run before setupViewPager because it sets the viewPager field that
 * setupViewPager receives. The banner listener stops and hides the shimmer on either outcome and
 * shows the ad container only when an ad loads. TabPagerAdapter keeps fragments and titles in two
 * parallel lists that share indexes.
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
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.tabs.TabLayout;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.infrared.Brand1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.GenericBrandFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DURA_BRAND_Models extends AppCompatActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    ImageView img_back;
    private FrameLayout adContainer;
    private AdView bannerAd;
    /**
     * Assigned in onCreate before initAds, because the banner listener's callbacks stop and hide
     * it.
     */
    private ShimmerFrameLayout adLoader;

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 2.625 is 411.43, which the int cast truncates to 411.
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

    private void bindTabs() {
        img_back = findViewById(R.id.back_btn);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

        // The two listeners keep tabs and pages in step by index: tab.getPosition() is passed to the pager,
        // and the page index i looks up a tab. Exceptions on either side are swallowed, so a
        // missing counterpart leaves the other side as it was.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception e) {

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
            public void onPageSelected(int i) {
                try {
                    tabLayout.getTabAt(i).select();

                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        img_back.setOnClickListener(this);
    }

    /**
     * Initializes Mobile Ads, registers test devices, then creates a banner view with the banner
     * unit id and places it in the ad frame. It sets the adaptive size before loading, and a
     * listener settles the shimmer and container visibility once the load succeeds or fails.
     */
    private void loadBannerAd() {


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // The three string resources are registered with setTestDeviceIds, so the devices they
        // name receive test ads.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device), getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configuration.build());
        adContainer = findViewById(R.id.fl_adplaceholder);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        adContainer.addView(bannerAd);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        bannerAd.setAdSize(adSize);

        bannerAd.loadAd(adRequest);


        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // On failure the ad container is set to GONE, so it takes no space in the layout.
                adContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                // The container is made visible only here, after a successful load.
                adContainer.setVisibility(View.VISIBLE);

            }
        });
    }

    public void initAds() {
        loadBannerAd();
    }

    /**
     * Insertion order fixes page order: the generic fragment is page 0 and Brand1Fragment is page
     * 1, with titles at the same indexes.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new GenericBrandFragment(), "DURA_BRAND-GENERIC");
        pagerAdapter.addFragment(new Brand1Fragment(), "DURA_BRAND-1");
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // Finishes only this activity, returning to whatever screen started it.
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dura_brand__models);

        this.adLoader = findViewById(R.id.ad_loader);
        this.adLoader.startShimmer();
        initAds();
        bindTabs();
        setupViewPager(viewPager);
    }

    /**
     * fragments and titles are filled only through addFragment, so index n in one list always
     * matches index n in the other. getCount counts fragments, and asking for a position at or
     * beyond that count throws from the ArrayList.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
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

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

}
