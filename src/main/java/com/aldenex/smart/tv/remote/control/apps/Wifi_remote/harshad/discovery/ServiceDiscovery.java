package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import android.os.Handler;

/**
 * Base for the discovery backends. init does nothing unless a subclass overrides it; start and
 * stop are left to each backend.
 */
abstract class ServiceDiscovery {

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
