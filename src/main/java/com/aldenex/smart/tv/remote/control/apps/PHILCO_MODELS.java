/*
 * Shows a single Philco remote page under a tab strip, with an adaptive banner ad and a shimmer
 * placeholder while that ad loads. onCreate starts the shimmer, calls setupAds to configure and
 * request the banner, calls setupTabs to find the tab strip and pager and link their selections,
 * and finally calls setupViewPager, which puts one fragment into TabFragmentAdapter. The ad
 * callbacks only stop and hide the shimmer; the ad container keeps whatever visibility the layout
 * gives it. Back, from the system or from back_pressed_philco, finishes the activity.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.PhilcoGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PHILCO_MODELS extends AppCompatActivity {
    /**
     * Receives the AdView in setupAds; unlike the shimmer, its visibility is never changed by the
     * code here.
     */
    private FrameLayout adContainer;
    private AdView adView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Assigned in setupViewPager and kept for the life of the activity.
     */
    TabFragmentAdapter pagerAdapter;

    // Banner size computed from the screen width in dp.
    private AdSize buildAdSize() {
        // Gets the display width in pixels; the return line turns it into dp for the adaptive
        // banner.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        // Example: 1440 px at density 3.5 gives 411.4, truncated to 411 dp by the cast; the SDK
        // picks a height suited to the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / outMetrics.density));
    }

    private void setupTabs() {

        // The only assignments of these fields; setupViewPager depends on this having run, since
        // it is passed viewPager.
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

        // Keep the selected tab and the pager page in sync.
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
                    // Animates to the page whose index matches the tab. With one page only index 0
                    // exists, and any exception is caught and ignored.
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
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // A null from getTabAt would throw inside the try and be dropped. select()
                    // triggers onTabSelected, which asks for the page already shown, so the two
                    // listeners settle after one round.
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {

                }
            }
        });
    }

    private void setupAds() {
        // Starts initialisation without waiting; the callback is empty, so the banner request
        // below goes out right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Three IDs from string resources are registered as test devices, and the configuration is
        // applied before loadAd so it covers this request.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
        configurationBuilder.setTestDeviceIds(testDeviceIds);
        RequestConfiguration configuration = configurationBuilder.build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        // Unit ID and size must both be set on the AdView before loadAd; the size is computed just
        // before it is applied.
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // Success and failure both stop the shimmer and set it GONE; neither callback touches
        // adContainer, so its visibility stays as laid out.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();

            }
        });


    }

    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // The adapter holds one page at position 0, PhilcoGenericFragment titled "PHILCO-GENERIC",
        // and it is added before setAdapter.
        pagerAdapter.addFragment(new PhilcoGenericFragment(), "PHILCO-GENERIC");
        viewPager.setAdapter(pagerAdapter);
    }


    /**
     * The public void (View) signature is the one an XML onClick attribute needs; it calls
     * onBackPressed so both back routes end the screen alike.
     */
    public void back_pressed_philco(View view) {

        onBackPressed();

    }


    @Override
    public void onBackPressed() {

        // Does not call super, so finishing is the whole of the back handling.
        finish();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philco);
        // Found and started before setupAds, whose callbacks later stop and hide it.
        shimmerLayout = findViewById(R.id.ad_loader);
        shimmerLayout.startShimmer();
        initAds();
        // Has to come before setupViewPager because it is what sets the viewPager field passed on
        // the next line.
        setupTabs();
        setupViewPager(viewPager);

    }

    public void initAds() {

        setupAds();

    }

    /**
     * Keeps pages and titles in two lists that only addFragment writes, always appending to both,
     * so their indices line up.
     */
    public static class TabFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than those added (here only 0) throws IndexOutOfBoundsException
            // from the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // One after setupViewPager; zero before any fragment is added.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * All adds in setupViewPager happen before setAdapter; adding later without notifying the
         * pager would leave its count stale.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
