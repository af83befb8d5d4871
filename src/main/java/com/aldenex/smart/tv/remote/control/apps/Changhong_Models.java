/*
 * Loads a banner ad behind a shimmer placeholder and shows two fragment pages in a pager kept in
 * sync with a tab strip. onCreate runs in a fixed order: shimmer first, then ad setup, then view
 * lookups and listeners, and the pager adapter last because it needs the viewPager found earlier.
 * TabsAdapter supplies pages and titles by position from two lists filled in step. The ad
 * listener, which shares the adLoader and adContainer fields, settles the placeholder whether the
 * ad loads or fails.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.ChanghongReceiver1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.ChanghongGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Changhong_Models extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    ImageView backButton;
    TabsAdapter adapter;
    private TabLayout tabLayout;

    private FrameLayout adContainer;
    private AdView adView;

    private ShimmerFrameLayout adLoader;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every findViewById in this class needs this layout to be set first.
        setContentView(R.layout.activity_changhong__models);
        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();
        loadAds();
        setupViews();
        setupViewPager(viewPager);
    }

    /**
     * The adaptive banner API takes a dp width, found by dividing pixels by density: 1440 px at
     * density 3.5 is 411.43, which the cast turns into 411 dp.
     */
    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / outMetrics.density));
    }

    private void setupViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Tapping a tab moves the pager to the same index with a smooth scroll. The pager
            // listener then selects that tab again, which counts as a reselection and ends there.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception e) {
                }
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // getTabAt gives null for an index with no tab; any exception is caught, so
                    // the page change simply leaves the tabs untouched.
                    tabLayout.getTabAt(i).select();
                } catch (Exception e) {
                }
            }
        });
        backButton.setOnClickListener(this);
    }

    private void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // IDs read from three string resources are registered as test devices through a global
        // RequestConfiguration, set before the banner request is built.
        List<String> testDeviceIds = Arrays.asList(
                getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device),
                getResources().getString(R.string.vicky_s8)
        );
        RequestConfiguration.Builder configuration = new RequestConfiguration.Builder();
        configuration.setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configuration.build());

        // The container and AdView are set up here, not in setupViews, because the listener below
        // needs adContainer to show or hide the banner.
        adContainer = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            // Failure collapses the container with GONE and stops the shimmer, leaving no empty ad
            // strip.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A public wrapper that only calls initAds.
     */
    public void loadAds() {
        initAds();
    }

    /**
     * Pages are ordered by the addFragment calls, with the generic fragment at 0 and the receiver
     * fragment at 1; the pager starts on 0.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(new ChanghongGenericFragment(), "CHANGHONG-GENERIC");
        adapter.addFragment(new ChanghongReceiver1Fragment(), "CHANGHONG-1");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * A pager adapter whose fragment and title lists are kept parallel. addFragment is the only
     * place either list grows, so both stay the same size.
     */
    public static class TabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Returns the instance given to addFragment rather than creating a new one.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position) ;
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks other than back_btn match no case and do nothing.
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
        }
    }
}
