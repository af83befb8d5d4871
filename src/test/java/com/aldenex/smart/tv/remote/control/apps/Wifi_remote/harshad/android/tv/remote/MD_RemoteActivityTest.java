package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.Utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import standin.androidtv.AndroidTvStandIn;

/** The smart-TV remote against the stand-in TV, found by mDNS on the loopback interface. */
@RunWith(RobolectricTestRunner.class)
public class MD_RemoteActivityTest {

    private static final String CODE = "123456";
    private AndroidTvStandIn tv;
    private ActivityController<MD_RemoteActivity> controller;
    private MD_RemoteActivity remote;

    @Before
    public void setUp() throws Exception {
        // The password-connected flag lives in AppPreferences statics, so they are cleared before
        // the activity reads them.
        AppPreferences.instance = null;
        Field prefs = AppPreferences.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        tv = new AndroidTvStandIn(0, CODE);
        tv.announce("Stand-in TV");
        controller = Robolectric.buildActivity(MD_RemoteActivity.class).setup();
        remote = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // The activity is destroyed before the TV closes, so the remote shuts its session down
        // while the socket is still open. The audio source is cleared so later tests do not read
        // this one's wave.
        controller.pause().stop().destroy();
        tv.close();
        ShadowAudioRecord.clearSource();
    }

    /**
     * Polls for up to 15 seconds. On each pass it drains the main looper so posted UI updates
     * apply, then sleeps 20 ms so background network threads can progress.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String status() {
        return ((TextView) remote.findViewById(R.id.tv_status)).getText().toString();
    }

    private String info() {
        return ((TextView) remote.findViewById(R.id.tv_info)).getText().toString();
    }

    private boolean tvLogged(String entry) {
        return tv.log.contains(entry);
    }

    /** Waits for the stand-in in the list, taps it and waits for the code screen. */
    private void tapStandIn() throws InterruptedException {
        ListView list = remote.findViewById(R.id.tv_list);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals("Stand-in TV", list.getAdapter().getItem(0).toString());
        shadowOf(list).performItemClick(0);
        // The code screen exists only while a pairing fragment is shown, so a non-null otp_view
        // means the TV asked for a code.
        waitUntil(() -> remote.findViewById(R.id.otp_view) != null);
    }

    private void enterCode(String code) {
        ((EditText) remote.findViewById(R.id.otp_view)).setText(code);
        remote.findViewById(R.id.pairing_ok).performClick();
    }

    private void pair() throws InterruptedException {
        tapStandIn();
        enterCode(CODE);
        // "Ready" is the status text shown once pairing and connection succeed.
        waitUntil(() -> status().equals("Ready"));
    }

    @Test
    public void listsTheTvsDiscoveryFinds() throws InterruptedException {
        ListView list = remote.findViewById(R.id.tv_list);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals("Stand-in TV", list.getAdapter().getItem(0).toString());
    }

    @Test
    public void theRightCodeMakesTheRemoteReadyAndIsRemembered() throws Exception {
        assertFalse(AppPreferences.getInstance(remote).isPasswordConnected());
        tapStandIn();
        // A second tap and a second code request each replace the code screen without cancelling.
        shadowOf((ListView) remote.findViewById(R.id.tv_list)).performItemClick(0);
        waitUntil(() -> tv.log.stream().filter("connected"::equals).count() == 2 && status().equals("Type the code shown on your TV"));
        Fragment first = remote.getSupportFragmentManager().findFragmentById(R.id.pairing_container);
        tv.send(AndroidTvStandIn.STATUS, 1, new LinkedHashMap<>());
        waitUntil(() -> remote.getSupportFragmentManager().findFragmentById(R.id.pairing_container) != first);
        enterCode(CODE);
        waitUntil(() -> status().equals("Ready"));
        assertFalse(tvLogged("pairing cancelled"));
        assertTrue(tvLogged("paired with code " + CODE));
        assertTrue(AppPreferences.getInstance(remote).isPasswordConnected());
        // After pairing the code screen is removed, so otp_view is gone.
        assertEquals(null, remote.findViewById(R.id.otp_view));
    }

    @Test
    public void aCodeRequestThatArrivesInTheBackgroundShowsOnReturn() throws Exception {
        pair();
        // Stopped, not destroyed, so the code request has to reach a stopped activity.
        controller.pause().stop();
        tv.send(AndroidTvStandIn.STATUS, 1, new LinkedHashMap<>());
        // The new pairing fragment is in place even before the activity returns to the foreground.
        waitUntil(() -> remote.getSupportFragmentManager().findFragmentById(R.id.pairing_container) != null);
        controller.restart().resume();
        enterCode(CODE);
        waitUntil(() -> status().equals("Ready"));
        assertFalse(tvLogged("pairing cancelled"));
    }

    @Test
    public void aWrongCodeShowsTheFailure() throws InterruptedException {
        tapStandIn();
        enterCode("000000");
        waitUntil(() -> status().startsWith("Failed"));
        assertEquals("Failed (1): Wrong pairing code at 127.0.0.1:" + tv.port(), status());
        assertFalse(AppPreferences.getInstance(remote).isPasswordConnected());
    }

    @Test
    public void leavingTheCodeScreenCancelsTheAttempt() throws InterruptedException {
        tapStandIn();
        // Only pause is needed to cancel, and the TV is told.
        controller.pause();
        waitUntil(() -> tvLogged("pairing cancelled"));
        assertEquals("Pairing cancelled", status());
        // Resumed again so tearDown's pause, stop and destroy start from a resumed activity.
        controller.resume();
    }

    @Test
    public void aKeyPressReachesTheTv() throws InterruptedException {
        pair();
        remote.findViewById(R.id.key_vol_up).performClick();
        // The volume-up button is expected to reach the TV as key code 24.
        waitUntil(() -> tvLogged("key 24"));
    }

    @Test
    public void textTheTvAsksForReachesIt() throws Exception {
        pair();
        // The EDITOR message opens the text panel prefilled with "ne", the TV's current text.
        tv.send(AndroidTvStandIn.EDITOR, 1, "Search", false, "ne", false);
        View panel = remote.findViewById(R.id.text_panel);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        EditText text = remote.findViewById(R.id.et_tv_text);
        assertEquals("ne", text.getText().toString());
        text.setText("news");
        remote.findViewById(R.id.btn_send_text).performClick();
        waitUntil(() -> tvLogged("text news"));
    }

    @Test
    public void aVoiceStreamReachesTheTvAndShowsItsLevel() throws Exception {
        // A square wave of amplitude 8000, paced like a microphone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Writes 16-bit little-endian samples that alternate between +8000 and -8000. The
                // sign follows the absolute byte index, and a trailing odd byte is left untouched.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short sample = (short) ((i / 2) % 2 == 0 ? 8000 : -8000);
                    data[i] = (byte) sample;
                    data[i + 1] = (byte) (sample >> 8);
                }
                try {
                    // The 10 ms pause per read paces the stream like a real microphone, so the
                    // level has time to show before the stop.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Every read reports the full size requested, so the recorder never sees a short
                // read.
                return size;
            }
        });
        pair();
        tv.send(AndroidTvStandIn.START_STREAM);
        ProgressBar level = remote.findViewById(R.id.pb_voice_level);
        waitUntil(() -> level.getProgress() > 0);
        tv.send(AndroidTvStandIn.STOP_STREAM);
        waitUntil(() -> tvLogged("stream end"));
        // The last entry before "stream end" must be audio data, so the stop does not drop or
        // reorder the final chunk.
        assertTrue(tv.log.get(tv.log.indexOf("stream end") - 1).startsWith("stream data "));
        assertTrue(tv.log.stream().anyMatch(entry -> entry.startsWith("stream config 16000 Hz")));
        // After the stream ends, the info text and the level bar both return to their idle state.
        waitUntil(() -> info().equals("Voice: ended") && level.getProgress() == 0);
        // The TV stopping the session ends a running stream too.
        tv.send(AndroidTvStandIn.START_STREAM);
        waitUntil(() -> info().equals("Voice: listening") && level.getProgress() > 0);
        tv.send(AndroidTvStandIn.STOP);
        waitUntil(() -> info().equals("Voice: ended") && level.getProgress() == 0);
    }
}
