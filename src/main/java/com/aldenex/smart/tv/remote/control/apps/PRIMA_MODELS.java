/*
 * Shows two fragment pages as swipeable tabs, with an adaptive banner ad in a placeholder frame.
 * onCreate starts a shimmer placeholder, creates and requests the banner, links the tab strip and
 * the pager to each other, then fills the pager through PrimaTabAdapter. The ad callbacks later
 * stop the shimmer and show or hide the ad frame. The fields tabLayout, viewPager and adContainer
 * are assigned inside the setup methods, so those methods must run before anything reads the
 * fields.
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
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.aldenex.smart.tv.remote.control.apps.infrared.PrimaAlbaFragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.PrimaGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PRIMA_MODELS extends AppCompatActivity
{
    private AdView bannerAd;
    /**
     * Shimmer placeholder shown while the banner loads; started in onCreate and stopped by either
     * ad callback.
     */
    private ShimmerFrameLayout adLoader;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Frame that holds bannerAd; its visibility follows the load result.
     */
    private FrameLayout adContainer;
    PrimaTabAdapter pagerAdapter;


    // Banner size for the full screen width in dp.
    private AdSize buildAdSize()
    {
        // The adaptive size call takes dp, so the pixel width is divided by density; e.g. 1080 px
        // at density 2.625 gives 411.43, which the int cast truncates to 411.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void setupTabs()
    {
        // These assignments feed both listeners below and the viewPager argument that onCreate
        // later passes to setupPages.
        this.tabLayout = findViewById(R.id.tablayout);
        this.viewPager = findViewById(R.id.view_pager);

        // A tap on a tab scrolls the pager to the same index with animation; any exception is
        // discarded, leaving the page unchanged.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                try
                {
                    viewPager.setCurrentItem(tab.getPosition(), true);
                }
                catch (Exception ignored)
                {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });

        // A swipe selects the tab at the same index. getTabAt returns null when no tab exists
        // there, and the resulting exception is swallowed. setCurrentItem on the page already
        // shown returns without firing onPageSelected again, so the two listeners do not loop.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                try
                {
                    tabLayout.getTabAt(position).select();
                }
                catch (Exception ignored)
                {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
    }

    private void setupAds()
    {
        // Initialization runs asynchronously and the callback is empty, so the request below does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });

        // The three device IDs come from string resources; requests from those devices receive
        // test ads. The configuration is set before loadAd so it applies to this request.
        List<String> testDeviceIds = Arrays.asList(
                getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device),
                getResources().getString(R.string.vicky_s8));

        RequestConfiguration.Builder configurationBuilder = new RequestConfiguration.Builder();
        configurationBuilder.setTestDeviceIds(testDeviceIds);
        MobileAds.setRequestConfiguration(configurationBuilder.build());

        // The AdView is built in code and added to the frame; its unit ID and size are set before
        // loadAd.
        adContainer = findViewById(R.id.fl_adplaceholder);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));

        adContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = buildAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);

        // Both outcomes stop and hide the shimmer. A failure also hides the frame so no empty
        // space remains; a success makes it visible.
        bannerAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                super.onAdFailedToLoad(adError);
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                adLoader.setVisibility(View.GONE);
                adLoader.stopShimmer();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupPages(ViewPager viewPager)
    {
        // The order of addPage calls sets pager positions: 0 is PRIMA-GENERIC and 1 is ALBA-1,
        // matched to tab indices by the listeners in setupTabs.
        pagerAdapter = new PrimaTabAdapter(getSupportFragmentManager());

        pagerAdapter.addPage(new PrimaGenericFragment(), "PRIMA-GENERIC");
        pagerAdapter.addPage(new PrimaAlbaFragment(), "ALBA-1");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Holds pages and titles as two parallel lists; addPage appends to both, so one index yields a
     * page and its title. getCount follows the fragment list, so an empty adapter reports zero
     * pages and an index past the end throws IndexOutOfBoundsException.
     */
    public static class PrimaTabAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public PrimaTabAdapter(FragmentManager
                                       fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Returns the instance created in setupPages rather than building a new one.
            return fragments.get(position);
        }

        public void addPage(Fragment fragment, String title)
        {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute needs; it
     * routes to onBackPressed.
     */
    public void back_pressed_prima(View view)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Ends the activity directly instead of calling the superclass.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order matters: adLoader must be found before loadAds, since the ad callbacks use it, and
        // setupTabs must run before setupPages, because setupTabs assigns the viewPager field
        // passed in; swapped, setupPages would receive null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prima);

        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();
        loadAds();
        setupTabs();
        setupPages(viewPager);
    }

    /**
     * Public entry point that only delegates to setupAds.
     */
    public void loadAds()
    {
        setupAds();
    }

}
