/*
 * Runs NsdDiscovery against Robolectric's shadow NsdManager and plays the network's part by
 * calling the listeners NsdDiscovery registered. Found services are resolved on another thread, so
 * added and removed reports arrive through blocking queues that the test polls with a timeout. The
 * test checks that a found and resolved TV is reported added, and that the same object is reported
 * removed once it is lost and a new resolve fails.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** NsdDiscovery on Robolectric's NsdManager; the test answers each resolve as the network would. */
@RunWith(RobolectricTestRunner.class)
public class NsdDiscoveryTest {

    private static final String TYPE = "_androidtvremote2._tcp";
    /**
     * Filled by the listener below from NsdDiscovery's threads, so the test waits on them with
     * poll instead of reading them directly.
     */
    private final BlockingQueue<ServiceInfo> added = new LinkedBlockingQueue<>();
    private final BlockingQueue<ServiceInfo> removed = new LinkedBlockingQueue<>();

    private final ServiceDiscovery.DiscoveryListener recorder = new ServiceDiscovery.DiscoveryListener() {
        @Override
        public void onServiceAdded(ServiceInfo serviceInfo) {
            added.add(serviceInfo);
        }

        @Override
        public void onServiceRemoved(ServiceInfo serviceInfo) {
            removed.add(serviceInfo);
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onStartFailed(int i) {
        }

        @Override
        public void onStopped() {
        }
    };

    /**
     * Builds a new, matching service description on each call, so the shadow can be queried and
     * answered with the same name and type.
     */
    private static NsdServiceInfo den() {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName("Den");
        info.setServiceType(TYPE);
        return info;
    }

    /** The resolve request the executor issues next, once it is made. */
    private static NsdManager.ResolveListener nextResolve(ShadowNsdManager nsd, int count) throws InterruptedException {
        // Checks every 10 ms up to 500 times, about five seconds, until the expected number of
        // resolve requests exists, then returns the latest one.
        for (int wait = 0; wait < 500; wait++) {
            List<NsdManager.ResolveListener> listeners = nsd.getResolveListeners(den());
            if (listeners != null && listeners.size() == count) {
                return listeners.get(count - 1);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no resolve request");
    }

    @Test
    public void aTvThatLeavesTheNetworkIsReportedRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NsdDiscovery discovery = new NsdDiscovery(app, TYPE);
        discovery.start(recorder, null);
        ShadowNsdManager nsd = Shadow.extract(app.getSystemService(Context.NSD_SERVICE));
        // The first discovery listener registered for the type stands for the network's side of
        // the search.
        NsdManager.DiscoveryListener network = nsd.getDiscoveryListeners(TYPE).get(0);

        network.onServiceFound(den());
        NsdServiceInfo resolved = den();
        // The resolved answer adds the host and port the found notice lacks.
        resolved.setHost(InetAddress.getLoopbackAddress());
        resolved.setPort(6466);
        nextResolve(nsd, 1).onServiceResolved(resolved);
        // poll returns null if nothing arrives within five seconds, and the next line then fails.
        ServiceInfo tv = added.poll(5, TimeUnit.SECONDS);
        assertEquals("Den", tv.getName());

        // The TV is gone, so resolving it again fails.
        network.onServiceLost(den());
        // Losing the service leads to a second resolve request, and failing it stands for the TV
        // having left.
        nextResolve(nsd, 2).onResolveFailed(den(), NsdManager.FAILURE_INTERNAL_ERROR);
        // assertSame requires the removal to report the very object that was added, not just an
        // equal one.
        assertSame(tv, removed.poll(5, TimeUnit.SECONDS));
    }
}
