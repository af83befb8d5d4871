/*
 * Shows two fragment pages in a swipeable pager with a tab strip, plus an adaptive banner ad that
 * waits behind a shimmer placeholder. onCreate starts the shimmer, builds and requests the banner,
 * then looks up the views, links tabs and pager in both directions, and fills the pager through
 * TabsAdapter. The ad listener hides the shimmer on either outcome and reveals the ad container
 * only on success. Both the back button and the system back action simply finish the activity.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.AtlantaReceiver1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.AtlantaReceiver3Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Atlanta_DTH_STB_Models extends AppCompatActivity implements View.OnClickListener {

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
        setContentView(R.layout.activity_atlanta_dth_stb);
        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();
        loadAds();
        // setupViews must run before setupViewPager, because the viewPager field passed on the
        // next line is only assigned there; in the reverse order the adapter would be set on null.
        // adLoader is likewise looked up before loadAds so the ad callbacks find it set.
        setupViews();
        setupViewPager(viewPager);
    }

    /**
     * Adaptive banners take a width in dp, so the pixel width is divided by the density. For
     * example, 1080 px at density 2.625 is 411.43, which the int cast turns into 411 dp; the ad
     * height is then picked for that width in the current orientation.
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

        // Tabs and pager follow each other: choosing a tab scrolls the pager with animation, and a
        // swipe selects the matching tab further down. When that second select hits the tab that
        // is already selected, TabLayout reports it as a reselection, which is ignored here, so
        // the two listeners stop after one round.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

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
                    // getTabAt returns null when no tab exists at that index; the catch keeps such
                    // a page change from crashing and leaves the tabs as they are.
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
        // The three IDs come from string resources and are set as test devices in a global request
        // configuration, which is applied before the banner request below is built.
        List<String> testDeviceIds = Arrays.asList(
                getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device),
                getResources().getString(R.string.vicky_s8)
        );
        RequestConfiguration.Builder configuration = new RequestConfiguration.Builder();
        configuration.setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configuration.build());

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
            // On failure the shimmer is stopped and hidden, and the container collapses with GONE,
            // so no blank banner area is left on screen.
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

    public void loadAds() {
        initAds();
    }

    /**
     * Page index follows call order: 0 is the first receiver fragment and 1 the third, and each
     * title is stored at the same index.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(new AtlantaReceiver1Fragment(), "ATLANTA_1-RECEIVER");
        adapter.addFragment(new AtlantaReceiver3Fragment(), "ATLANTA_3-RECEIVER");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Serves fragments made by the caller from two parallel lists, where index i in fragments and
     * in titles describes one page. addFragment appends to both, so the lists stay the same
     * length.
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
        // Only back_btn has a case; clicks from other views match nothing and are ignored.
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
        }
    }
}
