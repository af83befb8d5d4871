package com.aldenex.smart.tv.remote.control.apps;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.e_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.b0.c_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.i_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.r;
import com.google.android.material.tabs.TabLayout;
import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.infrared.GoldStar1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.GoldStarGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen listing GoldStar remote models as tabs in a pager, with a banner shown in a placeholder
 * frame.
 */
public class GOLD_STAR_MODELS extends e_2 implements View.OnClickListener {
    ImageView backButton;
    private FrameLayout adPlaceholder;
    private i_2 bannerAd;
    private ShimmerFrameLayout adLoader;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TabPagerAdapter pagerAdapter;


    /**
     * Width in density-independent units is the pixel width divided by density, truncated. For
     * example, 1080 px at density 2.75 gives 392.7, which is passed on as 392.
     */
    private g_2 createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return g_2.a(this, adWidth);
    }

    /**
     * Must run before setupViewPager, which is handed the viewPager field assigned here.
     */
    private void initViews() {
        backButton = findViewById(R.id.back_btn);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.d(new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {
                // Any exception is swallowed, so a tab the pager cannot switch to is ignored
                // instead of crashing the screen.
                try {
                    viewPager.N(tab.g(), true);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }
        });
        viewPager.c(new ViewPager.j_2() {
            @Override
            public void c(int position) {
                // Mirrors the tab listener so tabs and pages stay in step; exceptions are dropped
                // for the same reason.
                try {
                    tabLayout.x(position).l();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int state) {

            }
        });
        backButton.setOnClickListener(this);
    }

    /**
     * Both listener callbacks below use adLoader, so it must be assigned before this runs.
     */
    private void loadBannerAd() {
        o.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });
        // Fixed list of three IDs read from string resources; adding a device needs a resource and
        // an entry here.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device), getResources().getString(R.string.test_white_device),getResources().getString(R.string.vicky_s8));
        r.a_2 configurationBuilder = new r.a_2();
        configurationBuilder.b(testDeviceIds);
        o.b(configurationBuilder.a());
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        bannerAd = new i_2(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        adPlaceholder.addView(bannerAd);
        f_2 adRequest = new f_2.a_2().c();
        g_2 adSize = createAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.b(adRequest);
        // Both callbacks hide the shimmer. The one with a parameter sets the placeholder to GONE
        // so it takes no space; the other makes it VISIBLE.
        bannerAd.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void j(m loadAdError) {
                super.j(loadAdError);
                adLoader.setVisibility(View.GONE);
                adLoader.d();
                adPlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void p() {
                super.p();
                adLoader.setVisibility(View.GONE);
                adLoader.d();
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Tab order is insertion order: the generic page first, then the numbered model.
     */
    private void setupViewPager(ViewPager viewPager1) {
        pagerAdapter = new TabPagerAdapter(P());
        pagerAdapter.addFragment(new GoldStarGenericFragment(), "GOLDSTAR-GENERIC");
        pagerAdapter.addFragment(new GoldStar1Fragment(), "GOLDSTAR-1");
        viewPager1.setAdapter(pagerAdapter);
    }

    /**
     * Pages and titles are kept in two parallel lists. Index i of one always matches index i of
     * the other, because addFragment is the only writer.
     */
    public static class TabPagerAdapter extends androidx.fragment.app.m {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(androidx.fragment.app.i_2 fm) {
            super(fm);
        }

        @Override
        public int c() {
            // The count comes from fragments alone. It equals the number of titles because both
            // lists grow together.
            return fragments.size();
        }

        @Override
        public CharSequence e(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment p(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    public void loadAds() {
        loadBannerAd();
    }

    /**
     * Order matters. The shimmer is looked up before loadAds, whose listener uses it. initViews
     * runs before setupViewPager, so viewPager is set when it is passed in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_star_models);
        adLoader = findViewById(R.id.ad_loader);
        adLoader.c();
        loadAds();
        initViews();
        setupViewPager(viewPager);
    }

    /**
     * Closes the screen with finish(); the back button click is routed here as well.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }
}
