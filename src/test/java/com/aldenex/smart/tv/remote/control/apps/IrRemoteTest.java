/*
 * Drives the infrared remote screens through Robolectric and checks what reaches a FakeIrService,
 * whose patterns and carriers lists record each transmission in click order. Most tests walk from
 * the home screen through the brand list to a brand's tabbed screen, or open a tab through
 * IrCodeTabsTest.openTab, then click keys and compare the recorded durations with values worked
 * out from the Pronto header words. Other tests cover the number-pad toggle, the dialog shown when
 * install(false) is used, and keeping tabs and pager pages in step.
 */
package com.aldenex.smart.tv.remote.control.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.infrared.IrRemoteFragment5;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IrRemoteTest {

    @Before
    public void setUp() {
        // Called before every test, so no test depends on state left by another.
        Choose_tv_typeTest.resetApp();
    }

    @After
    public void tearDown() {
        // Every test installs its own FakeIrService, so it is removed after each one.
        FakeIrService.remove();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as the fragment and pager work that
        // follows a tab change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        // Takes the intent the activity last started out of the shadow's record, so the next
        // screen can be built from it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Home → IR tile → brand list → PRIMA → its "ALBA-1" tab. */
    private static PRIMA_MODELS openPrimaOnAlbaTab() {
        Choose_tv_type home = Robolectric.buildActivity(Choose_tv_type.class, Choose_tv_typeTest.fromSplash()).setup().get();
        home.findViewById(R.id.ly_ir_tv).performClick();
        MD_Select_tv_Brands brands = Robolectric.buildActivity(MD_Select_tv_Brands.class, next(home)).setup().get();
        ListView list = brands.findViewById(R.id.brand_list);
        int prima = 0;
        // The loop has no bound, so it relies on "PRIMA" being one of the adapter's items.
        while (!"PRIMA".equals(list.getItemAtPosition(prima))) {
            prima++;
        }
        // Position and id are both the found index, as a real tap on that row would pass them.
        list.performItemClick(list.getAdapter().getView(prima, null, list), prima, prima);

        PRIMA_MODELS screen = Robolectric.buildActivity(PRIMA_MODELS.class, next(brands)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("PRIMA-GENERIC", tabs.getTabAt(0).getText().toString());
        assertEquals("ALBA-1", tabs.getTabAt(1).getText().toString());
        // Selecting the second tab and idling lets the pager switch pages before any key on the
        // tab is clicked.
        tabs.getTabAt(1).select();
        idle();
        return screen;
    }

    private static View key(PRIMA_MODELS screen, int id) {
        // Item 1 of the pager adapter is the ALBA-1 page, and keys are looked up inside that
        // fragment's view.
        return screen.pagerAdapter.getItem(1).getView().findViewById(id);
    }

    @Test
    public void aKeyOnABrandTabSendsThatTabsPattern() {
        FakeIrService ir = FakeIrService.install(true);
        PRIMA_MODELS screen = openPrimaOnAlbaTab();
        key(screen, R.id.power).performClick();

        assertEquals(1, ir.patterns.size());
        // Pronto carrier word 0x6D → 38028 Hz; each word times the carrier period, 109 × 0.241246 µs.
        assertEquals(38028, (int) ir.carriers.get(0));
        int[] pattern = ir.patterns.get(0);
        // Two header pair counts, 0x2C + 0x02 = 46 pairs, give two durations per pair, so 92
        // entries.
        assertEquals((0x2C + 0x02) * 2, pattern.length);
        // The cast truncates, so 0x155 = 341 counts gives 341 × 109 × 0.241246 ≈ 8966.87, which is
        // stored as 8966.
        assertArrayEquals(new int[]{(int) (0x155 * 109 * 0.241246), (int) (0xAC * 109 * 0.241246), (int) (0x14 * 109 * 0.241246)},
                Arrays.copyOf(pattern, 3));
    }

    /** A whole tab that sent nothing, a key with a zero-length slice, durations at another carrier. */
    @Test
    public void vioreAndRcaKeysSendPatternsTheTvTakes() {
        FakeIrService ir = FakeIrService.install(true);
        // The three clicks are recorded in order, so index 2 is the RCA-GENERIC power key.
        IrCodeTabsTest.openTab("VIORE", "VIORE-1").findViewById(R.id.power).performClick();
        IrCodeTabsTest.openTab("VIORE", "VIORE-2").findViewById(R.id.btn_av).performClick();
        IrCodeTabsTest.openTab("RCA", "RCA-GENERIC").findViewById(R.id.power).performClick();

        assertEquals(3, ir.patterns.size());
        // Carrier word 0x48 → 57571 Hz, so each count lasts 72 × 0.241246 µs.
        assertEquals(57571, (int) ir.carriers.get(2));
        assertArrayEquals(new int[]{(int) (0x204 * 72 * 0.241246), (int) (0x101 * 72 * 0.241246), (int) (0x1F * 72 * 0.241246)},
                Arrays.copyOf(ir.patterns.get(2), 3));
    }

    /** Two keys of one page that sent the same code: each now sends its own. */
    @Test
    public void keysOfOnePageSendDifferentCodes() {
        FakeIrService ir = FakeIrService.install(true);
        View polaroid = IrCodeTabsTest.openTab("POLAROID", "POLAROID-2");
        polaroid.findViewById(R.id.chanel_up).performClick();
        polaroid.findViewById(R.id.power).performClick();
        polaroid.findViewById(R.id.volup).performClick();
        polaroid.findViewById(R.id.voldown).performClick();
        for (String tab : new String[]{"SUPRA-GENERIC", "SUPRA-1"}) {
            View supra = IrCodeTabsTest.openTab("SUPRA", tab);
            supra.findViewById(R.id.button_right).performClick();
            supra.findViewById(R.id.button_ok).performClick();
        }
        // The fragment is added to a plain FragmentActivity, and commitNow attaches its view at
        // once so findViewById can reach its keys.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IrRemoteFragment5()).commitNow();
        host.findViewById(R.id.btn_av).performClick();
        host.findViewById(R.id.menu).performClick();

        // Four POLAROID clicks, two on each of the two SUPRA tabs and two on the fragment make 4 +
        // 4 + 2 = 10.
        assertEquals(10, ir.patterns.size());
        // The channel-up and volume-up codes hold the 34 pairs that their Pronto header gives.
        assertEquals(34 * 2 + 4, ir.patterns.get(0).length);
        assertEquals(34 * 2 + 4, ir.patterns.get(2).length);
        // Each step of two pairs the two clicks made on one page, such as channel-up with power
        // and right with OK.
        for (int i = 0; i < 10; i += 2) {
            assertFalse(Arrays.equals(ir.patterns.get(i), ir.patterns.get(i + 1)));
        }
    }

    @Test
    public void theNumberPadKeySwapsTheArrowPadAndTheNumberPad() {
        FakeIrService.install(true);
        PRIMA_MODELS screen = openPrimaOnAlbaTab();
        View arrows = key(screen, R.id.buttons_layout_up_down);
        View numbers = key(screen, R.id.numbers_layout);

        // Pressing the key a second time must restore the first layout, so the swap works both
        // ways.
        key(screen, R.id.numpad_buttton).performClick();
        assertEquals(View.GONE, arrows.getVisibility());
        assertEquals(View.VISIBLE, numbers.getVisibility());
        key(screen, R.id.numpad_buttton).performClick();
        assertEquals(View.VISIBLE, arrows.getVisibility());
        assertEquals(View.GONE, numbers.getVisibility());
    }

    @Test
    public void withoutAnEmitterTheAdDialogShowsAndItsHomeButtonReturnsHome() {
        FakeIrService ir = FakeIrService.install(false);
        PRIMA_MODELS screen = openPrimaOnAlbaTab();
        key(screen, R.id.power).performClick();
        assertTrue(ir.patterns.isEmpty());

        // The latest dialog is the one the power click opened, since no pattern was sent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.home_btn).performClick();
        // The home button must start Choose_tv_type and also finish the remote screen.
        assertEquals(Choose_tv_type.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        FakeIrService.install(true);
        // Built with no intent, so this screen does not need the brand list to start it.
        SYLVANIA_MODELS screen = Robolectric.buildActivity(SYLVANIA_MODELS.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(3, tabs.getTabCount());

        // Selecting a tab must move the pager, and moving the pager without animation must move
        // the tab selection.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
