/*
 * Robolectric tests for the home screen Choose_tv_type. Each starts from a reset app state with
 * home opened by the intent that the splash's Get Started produces. Helpers click a view, drain
 * the main looper and then take the next started-activity intent the shadow recorded. Assertions
 * therefore check where a tap leads without launching the target. Covered are language switching,
 * the drawer's rate, share, more-apps, privacy and exit items, the two remote tiles and the update
 * check.
 */
package com.aldenex.smart.tv.remote.control.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.ConfigureDeviceActivity;
import com.aldenex.smart.tv.remote.control.apps.Utils.BoolPreferences;
import com.aldenex.smart.tv.remote.control.apps.Utils.ads.AdManager;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.PrivacyPolicyActivity;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.Connecting_issues_Act;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.MD_RemoteActivity;
import com.aldenex.smart.tv.remote.control.apps.localization.SelectLanguage;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Choose_tv_typeTest {
    /**
     * The controller is kept so that tests can pause, stop, restart and resume this same instance.
     */
    private ActivityController<Choose_tv_type> controller;
    private Choose_tv_type home;

    /** Also drops the holders TestPrefs leaves: BoolPreferences' file and AdManager's cached settings. */
    static void resetApp() {
        // setField and setStatic reach the private fields by name, so renaming prefs or instance
        // in those classes breaks every test here. TestPrefs.reset runs first.
        TestPrefs.reset();
        TestPrefs.setField(BoolPreferences.getInstance(), "prefs", null);
        TestPrefs.setStatic(AdManager.class, "instance", null);
    }

    @Before
    public void setUp() {
        resetApp();
        // setup() takes the activity through create, start, resume and visible with the splash's
        // intent.
        controller = Robolectric.buildActivity(Choose_tv_type.class, fromSplash()).setup();
        home = controller.get();
    }

    /** The path the user takes: the splash, its Get Started button after the delay. */
    static Intent fromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing by exactly splashDelayMs runs the splash's delayed tasks up to that moment
        // before the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelayMs));
        splash.findViewById(R.id.tv_get_started).performClick();
        // getNextStartedActivity removes the intent it returns. After it is read, the same shadow
        // reports nothing until another activity starts.
        return shadowOf(splash).getNextStartedActivity();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        // Draining the looper lets posted work from the click, such as showing a dialog, finish
        // before assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private String label(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void languageChosenOnSelectLanguageShowsOnHomeWhenBack() {
        click(R.id.iv_language);
        Intent intent = next();
        assertEquals(SelectLanguage.class.getName(), target(intent));
        controller.pause().stop();

        SelectLanguage select = Robolectric.buildActivity(SelectLanguage.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // This relies on the list order placing French at index 1.
        list.getChildAt(1).performClick(); // French
        select.findViewById(R.id.contine_btn_layout).performClick();
        assertTrue(select.isFinishing());

        // Bringing the same instance back through restart, start and resume is what must refresh
        // its labels. The French strings below are expected without rebuilding home.
        controller.restart().start().resume();
        assertEquals("Télécommande\nSmart TV", label(R.id.tvsmartTV));
        assertEquals("Télécommande Roku TV", label(R.id.tvRokuTV));
        assertEquals("Quitter", label(R.id.tv_nav_exit));
    }

    /** Android restores the top screen of a killed process without the splash. */
    @Test
    public void aRestoredProcessReopensHomeAndSelectLanguageWithoutTheSplash() {
        // Prefs are reset before each activity, so each one starts without a saved language or a
        // splash intent. The default then reads "en", and eight languages are listed.
        TestPrefs.reset();
        Choose_tv_type restored = Robolectric.buildActivity(Choose_tv_type.class).setup().get();
        assertEquals("en", restored.lang);
        TestPrefs.reset();
        SelectLanguage select = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        assertEquals(8, ((RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void rateDialogPromptsAtZeroMailsBelowThreeAndOpensStoreFromThree() {
        click(R.id.tv_nav_rate_us);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        // Comparing against the string resource keeps the check valid in whatever locale the test
        // runs.
        assertEquals(home.getString(R.string.rating_first), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // With a rating of 0, the tap only shows the toast and keeps the dialog open, so no
        // activity is recorded.
        assertNull(next());

        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(2);
        dialog.findViewById(R.id.submit).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertFalse(dialog.isShowing());

        click(R.id.tv_nav_rate_us);
        Dialog again = ShadowDialog.getLatestDialog();
        ((RatingBar) again.findViewById(R.id.rating_bar)).setRating(4);
        again.findViewById(R.id.submit).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Building the expected link from getPackageName keeps the test valid for any application
        // id.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertFalse(again.isShowing());
    }

    @Test
    public void shareOffersTheStoreLinkAndPausesTheItem() {
        click(R.id.tv_nav_share_app);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
        // Right after sharing, the item is disabled. It is enabled again once 2000 ms of looper
        // time has passed.
        assertFalse(home.findViewById(R.id.tv_nav_share_app).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(home.findViewById(R.id.tv_nav_share_app).isEnabled());
    }

    @Test
    public void moreAppsSearchesThePublisherInTheStore() {
        click(R.id.tv_nav_more_apps);
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:SmartTVRemoteDeveloper", intent.getDataString());
    }

    @Test
    public void privacyPolicyOpensFromTheDrawer() {
        click(R.id.tv_nav_privacy_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(), target(next()));
    }

    @Test
    public void exitDialogFromDrawerAndBackStaysOnNoAndFinishesOnYes() {
        click(R.id.tv_nav_exit);
        Dialog fromDrawer = ShadowDialog.getLatestDialog();
        assertTrue(fromDrawer.isShowing());
        fromDrawer.findViewById(R.id.exit_no).performClick();
        assertFalse(fromDrawer.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Dialog fromBack = ShadowDialog.getLatestDialog();
        // Back opens a new dialog instance rather than reusing the drawer's one, and only Yes
        // finishes the activity.
        assertTrue(fromBack != fromDrawer && fromBack.isShowing());
        fromBack.findViewById(R.id.exit_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void smartTvTileOpensHelpUntilDontShowAgainThenTheRemote() {
        click(R.id.ly_smart_tv);
        assertEquals(Connecting_issues_Act.class.getName(), target(next()));

        // The flag is stored under the key from the string resource. The next tap then skips the
        // help screen and opens the remote.
        BoolPreferences.getInstance().putBoolean2(
                home.getString(R.string.dont_show_again_connectivity_issue_pref), true, home);
        click(R.id.ly_smart_tv);
        assertEquals(MD_RemoteActivity.class.getName(), target(next()));
    }

    @Test
    public void rokuTileOpensItsScreen() {
        click(R.id.ly_smart_tv_ly_remote_roku);
        assertEquals(ConfigureDeviceActivity.class.getName(), target(next()));
    }

    @Test
    public void updateCheckWithNoUpdateStartsNoFlow() {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(home);
        updates.setUpdateNotAvailable();
        // The fake is swapped in before pause and resume, so the resume path runs its check
        // against a manager that reports no update.
        home.appUpdateManager = updates;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // No immediate flow, no started activity and no finishing together show that the no-update
        // case leaves home as it was.
        assertFalse(updates.isImmediateFlowVisible());
        assertNull(next());
        assertFalse(home.isFinishing());
    }
}
