/*
 * Groups the browse-state codes passed to Listener.onEvent with the Listener interface, and cannot
 * be instantiated.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.net.service.mdns;

/**
 * What an MdnsService reports while it browses for one service type.
 */
public final class ServiceBrowser {

    /**
     * Fired by stopDiscovery on the caller's thread. EVENT_STARTED comes from MdnsService's worker
     * once the browse is registered.
     */
    public static final int EVENT_STOPPED = 0;
    public static final int EVENT_STARTED = 1;
    /** The browse could not go on (no socket to browse with): the user of the service stops it. */
    public static final int EVENT_TEAR_DOWN = 2;

    private ServiceBrowser() {
    }

    public interface Listener {

        void onEvent(int event);

        void onServiceAdded(ServiceRecord serviceRecord);

        void onServiceRemoved(ServiceRecord serviceRecord);

        void onServiceUpdated(ServiceRecord serviceRecord);

        /** Sent before the list of services is emptied, so getServices still lists them. */
        void onServicesCleared();
    }
}
