/*
 * Checks how the mDNS listener turns raw service records and event codes into discovery callbacks.
 * Incomplete records are dropped, updates are reported as additions, and event codes map to start,
 * stop or teardown. The recorder writes each callback to heard as a short string, and the tests
 * compare that sequence.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.net.service.mdns.MdnsService;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.net.service.mdns.ServiceRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MdnsDiscoveryTest {

    private static final String TYPE = "_x._tcp.local.";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, so callbacks from whichever thread delivers them can add while the
     * test reads.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final ServiceDiscovery.DiscoveryListener recorder = new ServiceDiscovery.DiscoveryListener() {
        @Override
        public void onServiceAdded(ServiceInfo serviceInfo) {
            heard.add("added " + serviceInfo.getName());
        }

        @Override
        public void onServiceRemoved(ServiceInfo serviceInfo) {
            heard.add("removed " + serviceInfo.getName());
        }

        @Override
        public void onStarted() {
            heard.add("started");
        }

        @Override
        public void onStartFailed(int i) {
            heard.add("start failed");
        }

        @Override
        public void onStopped() {
            heard.add("stopped");
        }
    };

    private static ServiceRecord record(String type, String name, InetAddress address) {
        return new ServiceRecord(type, name, address, 6466, null);
    }

    @Test
    public void recordsWithoutTypeNameOrAddressAreDroppedAndUpdatesComeAsAdditions() {
        MdnsDiscovery discovery = new MdnsDiscovery(context, "_x._tcp.");
        // MdnsListener is an inner class, so it is built against a specific MdnsDiscovery
        // instance.
        MdnsDiscovery.MdnsListener listener = discovery.new MdnsListener(recorder, new MdnsService(context, TYPE));
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // A null record and records with no type, no name or no address are all ignored without
        // any callback.
        listener.onServiceAdded(null);
        listener.onServiceAdded(record(null, "no type", loopback));
        listener.onServiceAdded(record(TYPE, null, loopback));
        listener.onServiceAdded(record(TYPE, "no address", null));
        listener.onServiceAdded(record(TYPE, "TV", loopback));
        // An update of a known record comes back as a second "added TV", not as its own event.
        listener.onServiceUpdated(record(TYPE, "TV", loopback));
        // Removals are filtered the same way: the addressless record yields nothing.
        listener.onServiceRemoved(record(TYPE, "no address", null));
        listener.onServiceRemoved(record(TYPE, "TV", loopback));
        assertEquals(Arrays.asList("added TV", "added TV", "removed TV"), heard);
    }

    @Test
    public void eventCodesStartStopOrTearDown() {
        MdnsDiscovery discovery = new MdnsDiscovery(context, "_x._tcp.");
        MdnsDiscovery.MdnsListener listener = discovery.new MdnsListener(recorder, new MdnsService(context, TYPE));
        listener.onEvent(1);
        listener.onEvent(0);
        // Code 1 reports started and code 0 reports stopped. An unknown code such as 7 reports
        // nothing.
        listener.onEvent(7);
        assertEquals(Arrays.asList("started", "stopped"), heard);

        // Code 2 stops the running discovery, whose own listener then reports the stop.
        heard.clear();
        // Starts a real discovery with the same recorder, so a stop it triggers reaches heard.
        discovery.start(recorder, null);
        listener.onEvent(2);
        assertTrue(heard.contains("stopped"));
    }
}
