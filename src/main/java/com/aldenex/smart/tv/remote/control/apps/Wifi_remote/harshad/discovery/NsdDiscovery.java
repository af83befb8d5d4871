/*
 * Discovers services through Android's NsdManager and resolves each found or lost service into a
 * ResolvedServiceInfo before telling the DiscoveryListener. NsdManager's callbacks land in
 * DiscoveryHandler, which hands every resolve to the single-thread executor. resolve blocks that
 * thread until its ResolveListener reports, so resolves never overlap. Successful additions are
 * remembered by service name in services, which lets a lost service that no longer resolves still
 * be reported as removed. start and stop register and unregister one DiscoveryHandler at a time.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class NsdDiscovery extends ServiceDiscovery {

    private final NsdManager nsdManager;
    /**
     * The one thread issues resolve calls in the order services were found or lost, each after the
     * one before it has reported (see resolve). Results arrive on NsdManager's callback.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String serviceType;
    /**
     * The listener object given to discoverServices; NsdManager needs the same instance back in
     * stopServiceDiscovery, so it is kept until stop.
     */
    private DiscoveryHandler discoveryHandler;
    /** Each service reported as added, by name, for its removal once it can no longer be resolved. */
    private final Map<String, ServiceInfo> services = new HashMap<>();

    private class DiscoveryHandler implements NsdManager.DiscoveryListener {

        public final DiscoveryListener listener;

        @Override
        public void onDiscoveryStarted(String serviceType) {
            this.listener.onStarted();
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            this.listener.onStopped();
        }

        @Override
        public void onServiceFound(final NsdServiceInfo nsdServiceInfo) {
            // Resolving runs on the executor because resolve waits for its result, which keeps
            // that wait off the thread delivering this callback.
            NsdDiscovery.this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    NsdDiscovery.this.resolve(nsdServiceInfo, new ResolveCallback() {
                        @Override
                        public void onResolved(ServiceInfo serviceInfo) {
                            // Stored before the listener hears of it, so a loss reported
                            // afterwards can fall back to this object.
                            NsdDiscovery.this.services.put(nsdServiceInfo.getServiceName(), serviceInfo);
                            DiscoveryHandler.this.listener.onServiceAdded(serviceInfo);
                        }

                        @Override
                        public void onFailed(ServiceInfo serviceInfo, int i) {
                            // Resolution failures are ignored.
                        }
                    });
                }
            });
        }

        @Override
        public void onServiceLost(final NsdServiceInfo nsdServiceInfo) {
            // A lost service is resolved again to build the object handed to onServiceRemoved. A
            // service that is gone no longer resolves; its removal then reports the object it was
            // added with.
            NsdDiscovery.this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    NsdDiscovery.this.resolve(nsdServiceInfo, new ResolveCallback() {
                        @Override
                        public void onResolved(ServiceInfo serviceInfo) {
                            DiscoveryHandler.this.listener.onServiceRemoved(serviceInfo);
                        }

                        @Override
                        public void onFailed(ServiceInfo serviceInfo, int i) {
                            // Only a name stored by a successful onServiceFound produces a
                            // removal; an unknown name is reported to no one.
                            ServiceInfo added = NsdDiscovery.this.services.remove(nsdServiceInfo.getServiceName());
                            if (added != null) {
                                DiscoveryHandler.this.listener.onServiceRemoved(added);
                            }
                        }
                    });
                }
            });
        }

        private DiscoveryHandler(DiscoveryListener discoveryListener) {
            this.listener = discoveryListener;
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int i) {
            // The error code from NsdManager is passed on unchanged.
            this.listener.onStartFailed(i);
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int i) {
        }
    }

    /**
     * Outcome of one resolve; ResolveListener always hands onFailed a null ServiceInfo.
     */
    private interface ResolveCallback {

        public abstract void onFailed(ServiceInfo serviceInfo, int i);

        public abstract void onResolved(ServiceInfo serviceInfo);
    }

    private class ResolveListener implements NsdManager.ResolveListener {

        private final ResolveCallback callback;
        /** Counted down when the result is in. */
        private final CountDownLatch done = new CountDownLatch(1);

        private ResolveListener(ResolveCallback resolveCallback) {
            this.callback = resolveCallback;
        }

        @Override
        public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
            // The latch is released before the callback runs, so the executor may start the next
            // resolve while this callback is still working.
            this.done.countDown();
            this.callback.onFailed(null, i);
        }

        @Override
        public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
            this.done.countDown();
            this.callback.onResolved(NsdDiscovery.this.toServiceInfo(nsdServiceInfo));
        }
    }

    public NsdDiscovery(Context context, String serviceType) {
        this.serviceType = serviceType;
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    @Override
    public void start(DiscoveryListener discoveryListener, Handler handler) {
        if (this.discoveryHandler != null) {
            // Stops an earlier discovery first, so at most one DiscoveryHandler is registered with
            // NsdManager.
            stop();
        }
        this.discoveryHandler = new DiscoveryHandler(discoveryListener);
        this.nsdManager.discoverServices(this.serviceType, NsdManager.PROTOCOL_DNS_SD, this.discoveryHandler);
    }

    @Override
    public void stop() {
        DiscoveryHandler discoveryHandler = this.discoveryHandler;
        if (discoveryHandler != null) {
            this.nsdManager.stopServiceDiscovery(discoveryHandler);
            // Cleared so that a second stop, or a stop before start, does nothing.
            this.discoveryHandler = null;
        }
    }

    public ResolvedServiceInfo toServiceInfo(NsdServiceInfo nsdServiceInfo) {
        // Uses the four-argument constructor, so the result carries no attributes and getAttribute
        // returns null for every key.
        return new ResolvedServiceInfo(nsdServiceInfo.getHost(), nsdServiceInfo.getPort(), nsdServiceInfo.getServiceType(), nsdServiceInfo.getServiceName());
    }

    public final void resolve(NsdServiceInfo nsdServiceInfo, ResolveCallback resolveCallback) {
        ResolveListener listener = new ResolveListener(resolveCallback);
        this.nsdManager.resolveService(nsdServiceInfo, listener);
        // NsdManager refuses a resolve while another is under way, so the caller waits for the result.
        try {
            listener.done.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and resolve returns without its result; the
            // callback may still arrive later on NsdManager's thread.
            Thread.currentThread().interrupt();
        }
    }
}
