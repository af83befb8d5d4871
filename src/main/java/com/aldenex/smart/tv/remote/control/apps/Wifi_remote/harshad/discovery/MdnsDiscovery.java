/*
 * Bridges an mDNS browser to the package's DiscoveryListener contract. start registers an
 * MdnsListener with the MdnsService built for the service type and begins browsing. The listener
 * forwards browser events, turning each valid ServiceRecord into a ResolvedServiceInfo that
 * carries its text records. stop halts browsing, unregisters that listener and closes the service.
 * A non-null listener field marks discovery as running, so a second start first stops.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import android.content.Context;
import android.os.Handler;

import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.net.service.mdns.MdnsService;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.net.service.mdns.ServiceBrowser;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.net.service.mdns.ServiceRecord;

final class MdnsDiscovery extends ServiceDiscovery {

    private final Context context;
    private final String serviceType;
    private final MdnsService mdnsService;
    /**
     * Non-null only between start and stop; stop uses it to decide whether there is anything to
     * tear down.
     */
    private MdnsListener listener;

    public class MdnsListener implements ServiceBrowser.Listener {

        private final DiscoveryListener listener;
        private final MdnsService mdnsService;

        public MdnsListener(DiscoveryListener discoveryListener, MdnsService mdnsService) {
            this.listener = discoveryListener;
            this.mdnsService = mdnsService;
        }

        /**
         * Records missing a type, name or address are dropped rather than forwarded, so listeners
         * of this class never get a ResolvedServiceInfo with those fields null.
         */
        private boolean isValid(ServiceRecord serviceRecord) {
            return serviceRecord != null && serviceRecord.getServiceType() != null && serviceRecord.getServiceName() != null && serviceRecord.getAddress() != null;
        }

        @Override
        public void onServicesCleared() {
            // Reports each service the MdnsService still holds as removed, one call per record,
            // through the same validity filter as single removals.
            for (ServiceRecord serviceRecord : this.mdnsService.getServices()) {
                onServiceRemoved(serviceRecord);
            }
        }

        @Override
        public void onEvent(int i) {
            // EVENT_TEAR_DOWN tears this discovery down through stop(); any other code is ignored.
            if (i == ServiceBrowser.EVENT_STOPPED) {
                this.listener.onStopped();
                return;
            }
            if (i == ServiceBrowser.EVENT_STARTED) {
                this.listener.onStarted();
            } else {
                if (i != ServiceBrowser.EVENT_TEAR_DOWN) {
                    return;
                }
                MdnsDiscovery.this.stop();
            }
        }

        @Override
        public void onServiceAdded(ServiceRecord serviceRecord) {
            if (isValid(serviceRecord)) {
                this.listener.onServiceAdded(MdnsDiscovery.toServiceInfo(serviceRecord));
            }
        }

        @Override
        public void onServiceRemoved(ServiceRecord serviceRecord) {
            if (isValid(serviceRecord)) {
                this.listener.onServiceRemoved(MdnsDiscovery.toServiceInfo(serviceRecord));
            }
        }

        @Override
        public void onServiceUpdated(ServiceRecord serviceRecord) {
            if (isValid(serviceRecord)) {
                // An updated record goes out through onServiceAdded, so the listener receives the
                // new details as a fresh addition.
                this.listener.onServiceAdded(MdnsDiscovery.toServiceInfo(serviceRecord));
            }
        }
    }

    MdnsDiscovery(Context context, String type) {
        this.context = context;
        // The suffix is appended as is, so a type ending in a dot such as "_x._tcp." becomes
        // "_x._tcp.local.".
        this.serviceType = type + "local.";
        this.mdnsService = new MdnsService(context, this.serviceType);
    }

    public static ResolvedServiceInfo toServiceInfo(ServiceRecord serviceRecord) {
        return new ResolvedServiceInfo(serviceRecord.getAddress(), serviceRecord.getPort(), serviceRecord.getServiceType(), serviceRecord.getServiceName(), serviceRecord.getTextRecords());
    }

    @Override
    public final void start(DiscoveryListener discoveryListener, Handler handler) {
        if (this.listener != null) {
            // Drops the previous listener and closes the service before a new listener is
            // registered, so only one MdnsListener receives events.
            stop();
        }
        this.listener = new MdnsListener(discoveryListener, this.mdnsService);
        this.mdnsService.addListener(this.listener);
        this.mdnsService.startDiscovery();
    }

    @Override
    public final void stop() {
        if (this.listener != null) {
            // Browsing stops before the listener is removed and the service closed, and the field
            // is cleared last so a repeated stop does nothing.
            this.mdnsService.stopDiscovery();
            this.mdnsService.removeListener(this.listener);
            this.mdnsService.close();
            this.listener = null;
        }
    }
}
