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
    private FrameLayout adContainer;
    private i_2 adView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ShimmerFrameLayout shimmerLayout;
    TabFragmentAdapter pagerAdapter;

    // Banner size computed from the screen width in dp.
    private g_2 buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        // Width in dp is widthPixels / density, cut to an int; 1440 px at density 3.5 gives
        // 411.43, passed as 411.
        return g_2.a(this, (int) (widthPixels / outMetrics.density));
    }

    private void setupTabs() {

        tabLayout=findViewById(R.id.tablayout);
        viewPager=findViewById(R.id.view_pager);

        // Keep the selected tab and the pager page in sync.
        tabLayout.d(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                // Exceptions are swallowed, so a failed sync leaves tab and page apart without
                // closing the activity.
                try {
                    viewPager.N(tab.g(), true);

                } catch (Exception e) {

                }
            }
        });

        viewPager.c(new ViewPager.j_2() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void b(int position) {
            }

            @Override
            public void c(int position) {
                // Same rule as above: an out-of-range position is caught and ignored.
                try {
                    tabLayout.x(position).l();
                } catch (Exception e) {

                }
            }
        });
    }

    private void setupAds() {
        o.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });

        // Each of the three IDs is read from string resources; a missing one makes getString throw
        // Resources.NotFoundException.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        r.a_2 configurationBuilder = new r.a_2();
        configurationBuilder.b(testDeviceIds);
        r configuration = configurationBuilder.a();
        o.b(configuration);

        // The layout must contain fl_adplaceholder, otherwise findViewById returns null and
        // addView throws.
        adContainer = findViewById(R.id.fl_adplaceholder);
        adView = new i_2(this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        f_2 adRequest = new f_2.a_2().c();
        g_2 adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.b(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.c_2() {
            // This override gets adError and, besides hiding the placeholder, hides the container
            // so no blank space remains.
            @Override
            public void j(m adError) {
                super.j(adError);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.d();
                adContainer.setVisibility(View.GONE);

            }

            @Override
            public void p() {
                super.p();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.d();
                adContainer.setVisibility(View.VISIBLE);

            }
        });


    }

    /**
     * Six pages in insertion order: ORION-1 is position 0 and ORION-6 is position 5.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new OrionPage1Fragment(), "ORION-1");
        pagerAdapter.addFragment(new OrionPage2Fragment(), "ORION-2");
        pagerAdapter.addFragment(new OrionPage3Fragment(), "ORION-3");
        pagerAdapter.addFragment(new OrionPage4Fragment(), "ORION-4");
        pagerAdapter.addFragment(new OrionPage5Fragment(), "ORION-5");
        pagerAdapter.addFragment(new OrionPage6Fragment(), "ORION-6");
        viewPager.setAdapter(pagerAdapter);
    }



    public void back_pressed(View view) {

        onBackPressed();

    }


    @Override
    public void onBackPressed() {

        finish();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orion_models);
        shimmerLayout = findViewById(R.id.ad_loader);
        shimmerLayout.c();
        initAds();
        setupTabs();
        setupViewPager(viewPager);

    }
    public void initAds() {

        setupAds();

    }


    /**
     * fragments and titles are parallel lists; get with a position outside 0 to size minus 1
     * throws IndexOutOfBoundsException.
     */
    public static class TabFragmentAdapter extends androidx.fragment.app.m {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment p(int position) {
            return fragments.get(position);
        }

        @Override
        public int c() {
            return fragments.size();
        }

        @Override
        public CharSequence e(int position) {
            return titles.get(position);
        }

        /**
         * Both lists grow together, so index i always names the fragment and its title.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
