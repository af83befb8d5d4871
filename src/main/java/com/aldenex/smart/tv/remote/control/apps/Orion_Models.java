/*
 * Shows six swipeable Orion remote pages behind a tab strip, with an anchored adaptive banner that
 * replaces a shimmer placeholder once loading settles. onCreate fixes the order of work. It starts
 * the shimmer, then setupAds configures and requests the banner, then setupTabs looks up the tab
 * strip and pager and makes each follow the other's selection, and then setupViewPager registers
 * the six fragments in TabFragmentAdapter and hands it to the pager. The ad listener later stops
 * the shimmer and either reveals or collapses the ad container. Back, from the system or from
 * back_pressed, just finishes the activity.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.OrionPage1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.OrionPage2Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.OrionPage3Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.OrionPage4Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.OrionPage5Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.OrionPage6Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Orion_Models extends AppCompatActivity {
    /**
     * Starts empty and gets the AdView added in setupAds; the ad listener toggles whether it is
     * shown.
     */
    private FrameLayout adContainer;
    private AdView adView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ShimmerFrameLayout shimmerLayout;
    /**
     * Set only by setupViewPager and kept for the life of the activity.
     */
    TabFragmentAdapter pagerAdapter;

    // Banner size computed from the screen width in dp.
    private AdSize buildAdSize() {
        // Takes the width of the default display in pixels as the base for the banner width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        // Dividing by density converts pixels to dp. For example, 720 px at density 2.0 gives 360
        // dp, and a fractional result is truncated by the int cast; the SDK chooses the height for
        // the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / outMetrics.density));
    }

    private void setupTabs() {

        // This is the only place the two fields get values, so onCreate has to call this before
        // setupViewPager, which is handed viewPager.
        tabLayout=findViewById(R.id.tablayout);
        viewPager=findViewById(R.id.view_pager);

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
                    // Jumps to the page with the same index as the tab, animated; any exception is
                    // swallowed and the pager stays where it is.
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
                    // getTabAt yields null when no tab sits at that index, and the empty catch
                    // absorbs the error. The select() call re-enters onTabSelected, which requests
                    // the page already showing, so selection does not bounce back and forth.
                    tabLayout.getTabAt(position).select();
                } catch (Exception e) {

                }
            }
        });
    }

    private void setupAds() {
        // Initialisation is started but not awaited; the empty listener lets setup continue
        // straight to the ad request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks three device IDs, read from string resources, as test devices; the configuration
        // is set before loadAd so it covers this request.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
        configurationBuilder.setTestDeviceIds(testDeviceIds);
        RequestConfiguration configuration = configurationBuilder.build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.fl_adplaceholder);
        adView = new AdView(this);
        // An AdView needs both its unit ID and its size before loadAd; setAdSize therefore comes
        // after buildAdSize and ahead of the load.
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // Both callbacks stop and hide the shimmer. Success turns the container VISIBLE, and
        // failure turns it GONE so the layout closes the gap.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                adContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                adContainer.setVisibility(View.VISIBLE);

            }
        });


    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages follow insertion order, so position 0 is ORION-1 and position 3 is
        // OrionPage4Fragment titled "ORION-4"; all six are added before setAdapter.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new OrionPage1Fragment(), "ORION-1");
        pagerAdapter.addFragment(new OrionPage2Fragment(), "ORION-2");
        pagerAdapter.addFragment(new OrionPage3Fragment(), "ORION-3");
        pagerAdapter.addFragment(new OrionPage4Fragment(), "ORION-4");
        pagerAdapter.addFragment(new OrionPage5Fragment(), "ORION-5");
        pagerAdapter.addFragment(new OrionPage6Fragment(), "ORION-6");
        viewPager.setAdapter(pagerAdapter);
    }



    /**
     * Matches the public void (View) signature an XML onClick attribute requires, and delegates so
     * it ends the screen the same way as the system back key.
     */
    public void back_pressed(View view) {

        onBackPressed();

    }


    @Override
    public void onBackPressed() {

        // super is not called, so finishing is the only back action taken.
        finish();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orion_models);
        // The placeholder is found and started before setupAds, whose callbacks later stop and
        // hide it.
        shimmerLayout = findViewById(R.id.ad_loader);
        shimmerLayout.startShimmer();
        initAds();
        // Must run before the next line, since it is what fills the viewPager field passed there.
        setupTabs();
        setupViewPager(viewPager);

    }
    public void initAds() {

        setupAds();

    }


    /**
     * Two lists hold the pages and their titles side by side. addFragment is the only writer and
     * appends to both, so they always have equal length.
     */
    public static class TabFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The list throws IndexOutOfBoundsException for a position below 0 or at or beyond the
            // number of fragments added.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns the six added by setupViewPager; it would be zero before any addFragment
            // call.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same index as getItem, so the title at position n belongs to the fragment at
            // position n.
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            // Adding after the adapter is on the pager, without notifying it, would leave the
            // pager's count out of date, so setupViewPager does all its adds first.
            titles.add(title);
        }
    }
}
