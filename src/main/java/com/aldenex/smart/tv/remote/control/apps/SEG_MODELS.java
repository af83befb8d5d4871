/*
 * Shows two fragment pages, titled SEG-GENERIC and SEG-1, as swipeable tabs, with an adaptive
 * banner ad in a placeholder container. onCreate starts a shimmer placeholder and then calls
 * setupAds to load the banner. The banner's listener stops and hides the shimmer once the load
 * finishes, whether it succeeds or fails. setupTabs stores the tab strip and pager and keeps them
 * in step with two listeners. setupPager then fills a TabPagerAdapter and attaches it. The system
 * back key and back_pressed_seg both finish the activity.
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
import com.aldenex.smart.tv.remote.control.apps.infrared.SegDeviceFragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.IrRemoteFragment7;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SEG_MODELS extends AppCompatActivity {
    
    /**
     * Created in setupPager. It holds the pages in the order they are added.
     */
    TabPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout adContainer;
    private AdView adView;
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Converts the screen width from pixels to density-independent pixels, the unit the adaptive
     * banner call takes. A 1080 px screen at density 3.0 gives 360. At density 2.625 it gives
     * 411.43, which the int cast truncates to 411. The returned size keeps that width and picks a
     * height for the current orientation.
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
     * Assigns the tabLayout and viewPager fields, so it must run before setupPager, which is
     * handed viewPager. Tabs are not built from the adapter here, so tab i is taken to mean page
     * i.
     */
    private void setupTabs(){
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Scrolls with animation to the page at the tapped tab's index.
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
                try {
                    // getTabAt returns null when no tab exists at this index, and the catch
                    // absorbs the resulting exception. Selecting a tab that is already selected
                    // goes to onTabReselected, which does nothing, so the two listeners do not
                    // keep triggering each other.
                    tabLayout.getTabAt(position).select();
                }catch (Exception e){}
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Page source backed by two parallel lists, where the fragment and title at the same index
     * form one page. getItem hands back the very instance that was added.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * Appends to both lists together so their sizes and indexes stay aligned, which
         * getPageTitle depends on.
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
        // Both pages are added before setAdapter, so the count the pager first reads is already
        // final. The insertion order fixes SEG-GENERIC at index 0 and SEG-1 at index 1.
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new IrRemoteFragment7(), "SEG-GENERIC");
        pagerAdapter.addFragment(new SegDeviceFragment(), "SEG-1");
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seg);
        shimmerLayout = findViewById(R.id.ad_loader);
        // The shimmer starts before the ad request so a placeholder shows until the banner
        // listener hides it.
        shimmerLayout.startShimmer();
        initAds();
        setupTabs();
        // setupTabs runs first because it assigns the viewPager field passed here.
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
        // Requests from devices whose IDs appear in this list receive test ads. The IDs are read
        // from string resources.
        List testDeviceIds = Arrays.asList(
                getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device),
                getResources().getString(R.string.vicky_s8)
        );

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(testDeviceIds);
        // Applied before the request is built, so the configuration covers the banner loaded
        // below.
        MobileAds.setRequestConfiguration(builder.build());
        adContainer = findViewById(R.id.fl_adplaceholder);
        // The banner is built in code and added to the layout's container.
        adView=new AdView(SEG_MODELS.this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        // The unit ID and size are both set before loadAd, which needs them.
        adView.loadAd(adRequest1);
        // Either outcome hides and stops the shimmer, while the container keeps the visibility the
        // layout gives it.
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
    public void back_pressed_seg(View view){
        // Routes through onBackPressed, so this View-taking handler closes the screen the same way
        // as the back key.
        SEG_MODELS.this.onBackPressed();
    }
}
