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
import com.aldenex.smart.tv.remote.control.apps.infrared.PolaroidPage5Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.PolaroidPage6Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.PolaroidGenericFragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.PolaroidPage1Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.PolaroidPage2Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.PolaroidPage3Fragment;
import com.aldenex.smart.tv.remote.control.apps.infrared.PolaroidPage4Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class POLAROID_Models extends AppCompatActivity {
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
        // dp width is pixels divided by density, rounded down by the int cast; 1080 px at density
        // 3.0 gives 360.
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
                // Any exception is caught and ignored, so an out-of-range tab leaves the pager
                // where it was.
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
                // Likewise, a position with no matching tab is swallowed instead of crashing.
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

        // These IDs are read from string resources; a missing entry makes getString throw
        // Resources.NotFoundException.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.jibro_device),
                getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        r.a_2 configurationBuilder = new r.a_2();
        configurationBuilder.b(testDeviceIds);
        r configuration = configurationBuilder.a();
        o.b(configuration);

        // activity_polaroid_models must contain fl_adplaceholder, or findViewById returns null and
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
            // This override receives adError and hides the container too, so the screen keeps no
            // empty ad slot.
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


    public void back_pressed_polaroid(View view) {

        onBackPressed();

    }


    @Override
    public void onBackPressed() {

        finish();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polaroid_models);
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
     * Seven pages in insertion order: POLAROID-GENERIC is position 0 and POLAROID-6 is position 6.
     */
    private void setupViewPager(ViewPager viewPager) {

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new PolaroidGenericFragment(), "POLAROID-GENERIC");
        pagerAdapter.addFragment(new PolaroidPage1Fragment(), "POLAROID-1");
        pagerAdapter.addFragment(new PolaroidPage2Fragment(), "POLAROID-2");
        pagerAdapter.addFragment(new PolaroidPage3Fragment(), "POLAROID-3");
        pagerAdapter.addFragment(new PolaroidPage4Fragment(), "POLAROID-4");
        pagerAdapter.addFragment(new PolaroidPage5Fragment(), "POLAROID-5");
        pagerAdapter.addFragment(new PolaroidPage6Fragment(), "POLAROID-6");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Stores fragments and titles as parallel lists; get with a position outside 0 to size minus 1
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
         * Appending to both lists at once keeps them the same length and aligned by index.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
