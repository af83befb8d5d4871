/*
 * Drives the app from the home screen to a brand's named IR tab, presses keys on that tab's page
 * and checks what reached FakeIrService. openTab follows the real navigation: it takes each
 * started intent with getNextStartedActivity and builds the next activity from it. carrier and
 * durations recompute from a Pronto string what the app should send. The asserts compare those
 * values with the fake's paired carrier and pattern lists. Each test starts from resetApp with a
 * fresh fake that has an emitter, and tearDown unregisters it.
 */
package com.aldenex.smart.tv.remote.control.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.smart.tv.remote.control.app.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tabs written from ../shared/ir-codes: a key sends its table's code. */
@RunWith(RobolectricTestRunner.class)
public class IrCodeTabsTest {
    /**
     * Pronto hex words, read as carrier and durations read them: word 1 is the carrier word and
     * every word from index 4 on is a duration.
     */
    private static final String AKAI2_POWER = "0000 006D 0022 0000 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061A";
    private static final String AKAI2_TWO = "0000 006D 0022 0000 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061A";
    private static final String RCA_TV_POWER = "0000 006B 001A 0000 008E 008E 0012 0047 0012 0047 0012 0047 0012 0047 0012 0024 0012 0024 0012 0047 0012 0024 0012 0047 0012 0024 0012 0047 0012 0024 0012 0024 0012 0024 0012 0024 0012 0024 0012 0047 0012 0047 0012 0024 0012 0047 0012 0024 0012 0047 0012 0024 0012 0047 0012 011D";
    private static final String RCA_TV_TWO = "0000 006B 001A 0000 008E 008E 0012 0047 0012 0047 0012 0047 0012 0047 0012 0024 0012 0024 0012 0047 0012 0047 0012 0024 0012 0024 0012 0047 0012 0024 0012 0024 0012 0024 0012 0024 0012 0024 0012 0047 0012 0047 0012 0024 0012 0024 0012 0047 0012 0047 0012 0024 0012 0047 0012 011D";

    private FakeIrService ir;

    @Before
    public void setUp() {
        Choose_tv_typeTest.resetApp();
        ir = FakeIrService.install(true);
    }

    @After
    public void tearDown() {
        FakeIrService.remove();
    }

    /**
     * Runs the main looper's pending tasks; after a tab is selected, the page fragment's view is
     * only there once these have run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home → IR tile → brand list → the brand → its tab with that title; returns the tab's page. */
    static View openTab(String brand, String tab) {
        Choose_tv_type home = Robolectric.buildActivity(Choose_tv_type.class, Choose_tv_typeTest.fromSplash()).setup().get();
        home.findViewById(R.id.ly_ir_tv).performClick();
        MD_Select_tv_Brands brands = Robolectric.buildActivity(MD_Select_tv_Brands.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = brands.findViewById(R.id.brand_list);
        int position = 0;
        // Walks the list until the text matches, so the brand must be present in the list.
        while (!brand.equals(list.getItemAtPosition(position))) {
            position++;
        }
        // The row view comes straight from the adapter with no convert view, because the list is
        // never laid out in the test.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(brands).getNextStartedActivity();
        Activity screen;
        try {
            // The brand screen's class is taken from the intent's component, so any brand works
            // without the test naming its activity.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        int index = 0;
        // Matches on the tab's visible title; as with the brand loop, the tab must exist.
        while (!tab.equals(tabs.getTabAt(index).getText().toString())) {
            index++;
        }
        tabs.getTabAt(index).select();
        idle();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Reads the page through the adapter's getItem at the same index; the view is only
        // non-null when that call returns the fragment the pager attached.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** What toPulseFrequencies makes of a Pronto code: the carrier, then each duration word times 26. */
    private static int carrier(String pronto) {
        // Frequency = 1e6 / (carrier word × 0.241246), truncated by the int cast; 0x6D = 109 gives
        // 1e6 / 26.2958 ≈ 38028.9, so 38028.
        return (int) (1000000.0 / (Integer.parseInt(pronto.split(" ")[1], 16) * 0.241246));
    }

    private static int[] durations(String pronto) {
        String[] words = pronto.split(" ");
        // Subtracts the four header words (format, carrier and two pair counts); everything after
        // them is the pulse list.
        int[] pulses = new int[words.length - 4];
        for (int i = 0; i < pulses.length; i++) {
            // A fixed 26 µs per count whatever the carrier word: 0x15 = 21 becomes 546.
            pulses[i] = Integer.parseInt(words[i + 4], 16) * 26;
        }
        return pulses;
    }

    /** Opens the tab, presses power and 2, and checks both patterns reached the IR service. */
    private void assertPowerAndTwoSend(String brand, String tab, String power, String two) {
        // Power is pressed before 2, so the power code must be entry 0 in both lists and the 2
        // code entry 1.
        View page = openTab(brand, tab);
        page.findViewById(R.id.power).performClick();
        page.findViewById(R.id.btn_two).performClick();
        // Exactly two, so a send triggered just by opening the tab would also fail here.
        assertEquals(2, ir.patterns.size());
        assertEquals(carrier(power), (int) ir.carriers.get(0));
        assertArrayEquals(durations(power), ir.patterns.get(0));
        assertEquals(carrier(two), (int) ir.carriers.get(1));
        assertArrayEquals(durations(two), ir.patterns.get(1));
    }

    @Test
    public void akaiNewTabSendsItsTablesCodes() {
        assertPowerAndTwoSend("AKAI", "AKAI-2", AKAI2_POWER, AKAI2_TWO);
    }

    @Test
    public void rcaNewTabBesideOldOnesSendsItsTablesCodes() {
        assertPowerAndTwoSend("RCA", "RCA-TV", RCA_TV_POWER, RCA_TV_TWO);
    }

    @Test
    public void aKeyTheTableLacksShowsTheErrorToastAndSendsNothing() {
        View page = openTab("AKAI", "AKAI-2");
        // The key has no code in the AKAI-2 table, so the press must show the error toast and send
        // nothing at all.
        page.findViewById(R.id.chanel_list).performClick();
        assertTrue(ir.patterns.isEmpty());
        assertEquals(page.getContext().getString(R.string.opps_something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}
