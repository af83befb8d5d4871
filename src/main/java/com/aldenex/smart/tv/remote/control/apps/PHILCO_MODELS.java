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
import com.aldenex.smart.tv.remote.control.apps.infrared.PhilcoPage1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.PhilcoGenericFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PHILCO_MODELS extends AppCompatActivity {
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
        // Pixels over density gives dp, truncated by the cast; 720 px at density 2.0 gives 360.
        return g_2.a(this, (int) (widthPixels / outMetrics.density));
    }

    private void setupTabs() {

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);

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
                // A thrown exception is dropped here, so tab and page may stay out of step but the
                // activity keeps running.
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

        // The three IDs come from string resources; getString throws Resources.NotFoundException
        // if any is absent.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        r.a_2 configurationBuilder = new r.a_2();
        configurationBuilder.b(testDeviceIds);
        r configuration = configurationBuilder.a();
        o.b(configuration);

        // fl_adplaceholder must be in activity_philco, or findViewById yields null and addView
        // throws.
        adContainer = findViewById(R.id.fl_adplaceholder);
        adView = new i_2(this);
        adView.setAdUnitId(getString(R.string.banner));
        adContainer.addView(adView);
        f_2 adRequest = new f_2.a_2().c();
        g_2 adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.b(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.c_2() {
            // Both overrides here hide only the placeholder; adContainer keeps whatever visibility
            // the layout gives it.
            @Override
            public void j(m adError) {
                super.j(adError);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.d();

            }

            @Override
            public void p() {
                super.p();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.d();

            }
        });


    }

    /**
     * Insertion order sets positions: PHILCO-GENERIC is 0 and PHILCO-1 is 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new PhilcoGenericFragment(), "PHILCO-GENERIC");
        pagerAdapter.addFragment(new PhilcoPage1Fragment(), "PHILCO-1");
        viewPager.setAdapter(pagerAdapter);
    }


    public void back_pressed_philco(View view) {

        onBackPressed();

    }


    /**
     * Not calling super bypasses other back handlers; the activity simply finishes.
     */
    @Override
    public void onBackPressed() {

        finish();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philco);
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
     * Keeps fragments and titles index-aligned; a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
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

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
