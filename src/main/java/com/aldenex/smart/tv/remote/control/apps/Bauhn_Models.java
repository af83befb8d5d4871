/*
 * Presents two fragment pages in a pager linked to a tab strip, and loads an adaptive banner ad
 * while a shimmer placeholder plays. onCreate starts the shimmer and runs the ad setup, then wires
 * the views and fills the pager through TabsAdapter, whose fragment and title lists supply pages
 * by position. The shared adLoader and adContainer fields are changed only by the ad listener,
 * which hides the placeholder on success or failure. Back navigation, from the button or the
 * system, finishes the activity.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.BauhnReceiver1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.BauhnGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Bauhn_Models extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    ImageView backButton;
    TabsAdapter adapter;
    private TabLayout tabLayout;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * The placeholder animates until the banner settles. It must be set before loadAds, since both
     * listener callbacks stop and hide it.
     */
    private ShimmerFrameLayout adLoader;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bauhn_models);
        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();
        loadAds();
        // Runs after setupViews, which assigns the viewPager field handed over here; called
        // earlier, it would pass null.
        setupViews();
        setupViewPager(viewPager);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. A 720 px screen at
     * density 2.0 gives 360 dp, and the int cast drops any fraction.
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

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    viewPager.setCurrentItem(tab.getPosition(), true);
                } catch (Exception e) {
                }
            }
        });


        // Mirrors the tab listener: a swipe to page i selects tab i, while the tab listener moves
        // the pager when a tab is tapped. Reselecting the current tab goes to the empty
        // onTabReselected, so this does not loop.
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
                    tabLayout.getTabAt(i).select();
                } catch (Exception e) {
                }
            }
        });
        // The activity handles the click itself in onClick below.
        backButton.setOnClickListener(this);
    }

    private void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList(
                getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device),
                getResources().getString(R.string.vicky_s8)
        );
        RequestConfiguration.Builder configuration = new RequestConfiguration.Builder();
        configuration.setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configuration.build());

        // The AdView is built in code and placed in the placeholder frame. The frame is kept in a
        // field because the listener toggles its visibility.
        adContainer = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        // Unit ID and size are set on the AdView before loadAd, as the ads library requires.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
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
     * The generic fragment is added first, so it is page 0 and the pager opens on it; the receiver
     * fragment is page 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(new BauhnGenericFragment(), "BAUHN-GENERIC");
        adapter.addFragment(new BauhnReceiver1Fragment(), "BAUHN-1");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public static class TabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * The count comes from the fragment list alone; with no addFragment calls it is 0 and the
         * pager is empty.
         */
        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Relies on titles matching fragments index for index; a position past the end throws
         * IndexOutOfBoundsException.
         */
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
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
        }
    }
}
