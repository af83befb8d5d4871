/*
 * Runs all network work for the Roku setup screen on one background executor and posts results
 * back to the UI thread. A device scan fills the list, and a tap or the stored device leads to
 * query(), which sends ECP queries whose answers return through a callback built for one device.
 * The field current ties the screen to a single device, and callbacks built for any other device
 * drop their answers. devices and the list adapter are kept in the same order, so a row position
 * indexes both.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.b.b.EcpRequest;
import c.b.c.App;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.device.RokuDevice;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.DeviceSelector;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.DeviceStore;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.QueryType;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.h.DeviceCallTask;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.h.DeviceListLoader;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.h.QueryCallback;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.h.QueryTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Roku setup: lists the Roku devices found on the network; a tap makes one the current device and
 * shows its info, running app and that app's icon. A stored device is re-read first through
 * DeviceCallTask, which rescans and reselects it when its host is gone, and then shown the same way.
 */
public class ConfigureDeviceActivity extends AppCompatActivity {

    /**
     * A single thread runs submitted tasks one after another in submission order, so the reselect
     * task reads the store only after DeviceCallTask has finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<RokuDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView infoView, appView, emptyView;
    private ImageView iconView;
    private RokuDevice current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_device);
        infoView = findViewById(R.id.tv_roku_info);
        appView = findViewById(R.id.tv_roku_app);
        iconView = findViewById(R.id.iv_roku_icon);
        emptyView = findViewById(R.id.tv_roku_empty);

        ListView list = findViewById(R.id.lv_roku_devices);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setEmptyView(emptyView);
        list.setOnItemClickListener((parent, view, position, id) -> {
            DeviceSelector.selectDevice(this, devices.get(position));
            query(devices.get(position));
        });

        RokuDevice stored = DeviceStore.getCurrentDevice(this);
        if (stored != null) {
            executor.submit(new DeviceCallTask(this, new EcpRequest(stored.getHost(), "query/device-info"), QueryType.query_device_info));
            // Runs only after DeviceCallTask returns on the same thread, so it reads the device
            // that task may have stored anew rather than the one held in stored.
            executor.submit(() -> {
                RokuDevice reselected = DeviceStore.getCurrentDevice(this);
                runOnUiThread(() -> query(reselected));
            });
        }
        // Queued after the stored-device tasks, so the full scan with its 2 s wait starts only
        // once they are done.
        executor.submit(() -> {
            List<RokuDevice> found = new DeviceListLoader(this, true).call();
            runOnUiThread(() -> showDevices(found));
        });
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts the running task and drops queued ones, so tasks that never
        // started post nothing.
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Rebuilds both lists from scratch in the same order; a device named "Den" with model "X"
     * shows as "Den (X)". The none-found text is set only here, so until the first scan finishes
     * the empty view keeps its layout text.
     */
    private void showDevices(List<RokuDevice> found) {
        devices.clear();
        devices.addAll(found);
        adapter.clear();
        for (RokuDevice device : found)
            adapter.add(device.getUserDeviceName() + " (" + device.getModelName() + ")");
        emptyView.setText(R.string.roku_none_found);
    }

    /** Asks the device for its info and running app; the app's icon follows the app. */
    private void query(RokuDevice device) {
        // Setting current before the callback is built is what makes answers for an earlier tapped
        // device stale, because their callbacks compare against this field.
        current = device;
        // Clears the old icon at once; the new one arrives only after the active-app answer and a
        // further icon query.
        iconView.setImageDrawable(null);
        // One callback serves both queries and any icon query it starts, so all of them share the
        // same device check.
        QueryCallback callback = callbackFor(device);
        new QueryTask(new EcpRequest(device.getHost(), "query/device-info"), callback).execute(QueryType.query_device_info);
        new QueryTask(new EcpRequest(device.getHost(), "query/active-app"), callback).execute(QueryType.query_active_app);
    }

    /** Answers for a device that is no longer the selected one change nothing on screen. */
    private QueryCallback callbackFor(RokuDevice device) {
        return new QueryCallback() {
            @Override
            public void onResult(QueryTask.QueryResult result) {
                // A reference comparison: after tapping A and then B, A's callback still holds A
                // while current is B, so A's late answers return here.
                if (device != current)
                    return;
                if (result.value instanceof RokuDevice) {
                    RokuDevice info = (RokuDevice) result.value;
                    infoView.setText(getString(R.string.roku_device_info, info.getUserDeviceName(), info.getModelName(), info.getSerialNumber(), info.getSoftwareVersion(), info.getHost()));
                } else if (result.value instanceof List) {
                    // Every app in the answer overwrites the same label, so the last one stays
                    // shown, and each app with an id gets its own icon query. Passing this keeps
                    // the icon answer under the same device check.
                    for (Object app : (List) result.value) {
                        appView.setText(getString(R.string.roku_active_app, ((App) app).name));
                        if (((App) app).id != null)
                            new QueryTask(new EcpRequest(device.getHost(), "query/icon/" + ((App) app).id), this).execute(QueryType.query_icon);
                    }
                } else if (result.value instanceof byte[]) {
                    byte[] icon = (byte[]) result.value;
                    // decodeByteArray returns null for bytes it cannot decode, which leaves the
                    // image cleared.
                    iconView.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
                }
            }

            @Override
            public void onError(QueryType query, QueryTask.QueryResult result) {
                // Errors only touch the info label, so a failed query_icon, for example, replaces
                // the device info text with the failure message.
                if (device == current)
                    infoView.setText(getString(R.string.roku_query_failed, query.name(), result.exception.getMessage()));
            }
        };
    }
}
