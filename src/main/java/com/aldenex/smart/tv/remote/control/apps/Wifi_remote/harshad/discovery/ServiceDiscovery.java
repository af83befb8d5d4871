package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import android.content.Context;
import android.os.Handler;

import com.aldenex.smart.tv.remote.control.app.R;

/**
 * Base for the discovery backends. init does nothing unless a subclass overrides it; start and
 * stop are left to each backend. create is the package's public entry.
 */
public abstract class ServiceDiscovery {

    /**
     * Picks the backend for a service type such as "_x._tcp.": MdnsDiscovery (jmDNS) unless the
     * discovery_uses_nsd setting asks for Android's NsdManager (NsdDiscovery).
     */
    public static ServiceDiscovery create(Context context, String type) {
        ServiceDiscovery discovery = context.getResources().getBoolean(R.bool.discovery_uses_nsd)
                ? new NsdDiscovery(context, type) : new MdnsDiscovery(context, type);
        discovery.init();
        return discovery;
    }

    public void init() {
    }

    public abstract void start(DiscoveryListener discoveryListener, Handler handler);

    public abstract void stop();

    public abstract static class DiscoveryListener {

        public abstract void onServiceAdded(ServiceInfo serviceInfo);

        public abstract void onServiceRemoved(ServiceInfo serviceInfo);

        public abstract void onStarted();

        /**
         * Receives the backend's numeric error code as it stands.
         */
        public abstract void onStartFailed(int i);

        public abstract void onStopped();
    }
}
