/*
 * Tests the Roku device screen against a local RokuPlayer that answers device search and queries.
 * players starts the player with description strings and saves its search address in DeviceStore's
 * preferences, so the activity searches there. The search and queries finish off the main thread,
 * so waitUntil polls, sleeping and draining the main looper, until the UI shows the expected
 * state. The tests cover listing devices, keeping the tapped device across restarts, showing info
 * and icon while dropping a late answer, finding a moved device again by serial, and an empty
 * search.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.device.RokuDevice;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.DeviceSelector;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.DeviceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import roku.RokuPlayer;

@RunWith(RobolectricTestRunner.class)
public class ConfigureDeviceActivityTest {

    /**
     * Semicolon-separated key=value fields for one player; the serial, name, model, software and
     * active-app values reappear in the screen's text asserts below.
     */
    private static final String DEN = "serial-number=YH001;user-device-name=Den;model-name=Roku Ultra;"
            + "software-version=14.0.4;active-app=12:Netflix";
    private static final String BEDROOM = "serial-number=YH002;user-device-name=Bedroom;model-name=Roku Express;"
            + "active-app=Roku";

    private final Context context = RuntimeEnvironment.getApplication();
    private RokuPlayer player;

    /** Starts the stand-in with these players and points the device search at it. */
    private void players(String... descriptions) throws Exception {
        player = new RokuPlayer(0, descriptions);
        // commit writes synchronously, so the address is stored before any activity is built; the
        // search then stays on loopback at the player's SSDP port.
        context.getSharedPreferences(DeviceStore.PREFS, Context.MODE_PRIVATE).edit()
                .putString(DeviceStore.SEARCH_ADDRESS, "127.0.0.1:" + player.ssdpPort()).commit();
    }

    @After
    public void stopPlayers() {
        if (player != null)
            player.close();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 150 × 50 ms, about 7.5 s; the final check fails with "timed out" if the
        // condition never became true.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(ConfigureDeviceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen, waits for the search and taps the device at the position. */
    private ConfigureDeviceActivity openAndTap(int position) throws InterruptedException {
        ConfigureDeviceActivity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_roku_devices);
        waitUntil(() -> list.getCount() > position);
        // The row comes from the adapter with no convert view because the list is never laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return activity;
    }

    @Test
    public void listsTheDevicesTheSearchFinds() throws Exception {
        players(DEN, BEDROOM);
        ConfigureDeviceActivity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_roku_devices);
        waitUntil(() -> list.getCount() == 2);
        // The search may return the two players in either order, so either order passes; the
        // message shows both rows.
        assertTrue(list.getItemAtPosition(0) + ", " + list.getItemAtPosition(1),
                "Den (Roku Ultra)".equals(list.getItemAtPosition(0)) ? "Bedroom (Roku Express)".equals(list.getItemAtPosition(1))
                        : "Den (Roku Ultra)".equals(list.getItemAtPosition(1)));
    }

    @Test
    public void tappedDeviceIsStoredAndStillCurrentAfterRestart() throws Exception {
        players(DEN);
        openAndTap(0).finish();

        // Read after the activity finished, so the tap alone must have saved the device.
        RokuDevice stored = DeviceStore.getCurrentDevice(context);
        assertEquals("YH001", stored.getSerialNumber());
        assertEquals("Den", stored.getUserDeviceName());

        ConfigureDeviceActivity reopened = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        // The reopened screen must show the stored device's serial with no tap.
        waitUntil(() -> text(reopened, R.id.tv_roku_info).contains("Serial: YH001"));
    }

    @Test
    public void tappedDeviceShowsItsInfoActiveAppAndIcon() throws Exception {
        players(DEN, BEDROOM);
        ConfigureDeviceActivity activity = openAndTap(0);
        ListView list = activity.findViewById(R.id.lv_roku_devices);
        // The list order is not fixed, so Den's row is looked up by its label.
        int den = "Den (Roku Ultra)".equals(list.getItemAtPosition(0)) ? 0 : 1;
        // A null view is passed; the item click must work from the position alone.
        list.performItemClick(null, den, den);
        ImageView icon = activity.findViewById(R.id.iv_roku_icon);
        waitUntil(() -> icon.getDrawable() != null);

        // The icon served for Den is expected to decode to a 16-pixel-wide bitmap.
        assertEquals(16, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        assertEquals("Running: Netflix", text(activity, R.id.tv_roku_app));
        String info = text(activity, R.id.tv_roku_info);
        // Only a prefix is checked because the address ends with the player's port, which changes
        // per run.
        assertTrue(info, info.startsWith("Den\nModel: Roku Ultra\nSerial: YH001\nSoftware: 14.0.4\nAddress: http://127.0.0.1:"));

        // Den again, then Bedroom (home screen, no icon) before Den answers: only Bedroom shows.
        list.performItemClick(null, den, den);
        // Den is tapped, then Bedroom straight away, so Den's answers can arrive after Bedroom's.
        list.performItemClick(null, 1 - den, 1 - den);
        waitUntil(() -> text(activity, R.id.tv_roku_app).equals("Running: Roku") && text(activity, R.id.tv_roku_info).contains("Serial: YH002"));
        // Leaves time for any late Den reply to land; if one replaced Bedroom's info or set an
        // icon, the asserts below would fail.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(activity, R.id.tv_roku_info).contains("Serial: YH002"));
        assertEquals(null, icon.getDrawable());
    }

    @Test
    public void storedDeviceThatMovedIsFoundAgainBySerial() throws Exception {
        players(DEN);
        ConfigureDeviceActivity first = openAndTap(0);
        waitUntil(() -> text(first, R.id.tv_roku_info).contains("Serial: YH001"));
        first.finish();
        // The stored host at the old ports, kept to compare after the restart.
        String goneHost = DeviceStore.getCurrentDevice(context).getHost();
        // The player stops and starts again on other ports; the screen reopens at once.
        player.close();
        // The restarted player has new ports, so the stored host no longer answers; only the same
        // serial can match it again.
        players(DEN);

        ConfigureDeviceActivity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        waitUntil(() -> text(activity, R.id.tv_roku_info).contains("Serial: YH001"));
        RokuDevice reselected = DeviceStore.getCurrentDevice(context);
        // A different host with the same name shows the stored device was matched again by serial
        // and then saved again.
        assertNotEquals(goneHost, reselected.getHost());
        assertEquals("Den", reselected.getUserDeviceName());
    }

    @Test
    public void emptySearchListsNothingAndSaysSo() throws Exception {
        // No descriptions, so the search returns no device at all.
        players();
        ConfigureDeviceActivity activity = Robolectric.buildActivity(ConfigureDeviceActivity.class).setup().get();
        waitUntil(() -> text(activity, R.id.tv_roku_empty).equals("No Roku device found"));
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_roku_devices)).getCount());
    }
}
