/*
 * Discovers one mDNS service type through jmDNS. It keeps resolved services keyed by instance name
 * and tells ServiceBrowser listeners about additions, updates, removals and state changes. All
 * jmDNS setup, listener registration and shutdown run on one daemon worker thread, so jmdns and
 * multicastLock are only touched there. The discovering flag gates events from jmDNS's own
 * threads. Call order is startDiscovery, then stopDiscovery, and close to release the socket; a
 * later startDiscovery builds a new one.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.net.service.mdns;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

/**
 * Browses for one mDNS service type with jmDNS and reports resolved services to its
 * ServiceBrowser.Listeners. jmDNS is bound to the Wi-Fi address, or to the loopback interface
 * where the device has none (as on the test host), so nothing is sent elsewhere. Socket work runs
 * on one background thread; listeners are called from jmDNS's and that thread.
 */
public class MdnsService {

    private final Context context;
    private final String serviceType;
    /**
     * A copy-on-write list, so listeners can be added or removed while jmDNS or the worker is
     * iterating over them.
     */
    private final List<ServiceBrowser.Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by instance name and kept in discovery order. Iterating a synchronized map needs its
     * lock, which is why getServices copies inside synchronized (services).
     */
    private final Map<String, ServiceRecord> services = Collections.synchronizedMap(new LinkedHashMap<String, ServiceRecord>());
    /**
     * A daemon thread does not keep the process alive, and a single thread runs create, register
     * and close strictly in call order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mdns");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Volatile because jmDNS threads read it. Events that arrive after stopDiscovery are dropped.
     */
    private volatile boolean discovering;
    private JmDNS jmdns;
    private WifiManager.MulticastLock multicastLock;

    private final ServiceListener browser = new ServiceListener() {
        @Override
        public void serviceAdded(ServiceEvent event) {
            // Reported once resolved.
            event.getDNS().requestServiceInfo(event.getType(), event.getName());
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
            // The entry is always removed. Listeners hear of it only while discovering, and only
            // for a name that had been resolved.
            ServiceRecord record = services.remove(event.getName());
            if (record != null && discovering) {
                for (ServiceBrowser.Listener listener : listeners) {
                    listener.onServiceRemoved(record);
                }
            }
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
            if (!discovering) {
                return;
            }
            javax.jmdns.ServiceInfo info = event.getInfo();
            // IPv4 addresses are preferred, then any address. With none at all, the record's
            // address is null.
            InetAddress[] addresses = info.getInet4Addresses().length > 0 ? info.getInet4Addresses() : info.getInetAddresses();
            List<String> text = new ArrayList<>();
            // TXT properties are flattened into "key=value" strings.
            for (Enumeration<String> keys = info.getPropertyNames(); keys.hasMoreElements(); ) {
                String key = keys.nextElement();
                text.add(key + "=" + info.getPropertyString(key));
            }
            ServiceRecord record = new ServiceRecord(info.getType(), info.getName(), addresses.length > 0 ? addresses[0] : null, info.getPort(), text);
            // put returns the previous record, so a name resolved a second time, for example with
            // a new port, is reported as updated, not added.
            boolean known = services.put(info.getName(), record) != null;
            for (ServiceBrowser.Listener listener : listeners) {
                if (known) {
                    listener.onServiceUpdated(record);
                } else {
                    listener.onServiceAdded(record);
                }
            }
        }
    };

    public MdnsService(Context context, String serviceType) {
        // The application context is kept, so the service never holds on to an Activity.
        this.context = context.getApplicationContext();
        this.serviceType = serviceType;
    }

    public List<ServiceRecord> getServices() {
        synchronized (services) {
            return new ArrayList<>(services.values());
        }
    }

    public void addListener(ServiceBrowser.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(ServiceBrowser.Listener listener) {
        listeners.remove(listener);
    }

    public void startDiscovery() {
        // Set before the worker runs, so resolutions that arrive while registration is still in
        // flight are accepted.
        discovering = true;
        worker.execute(() -> {
            try {
                if (jmdns == null) {
                    // Created once and reused across start and stop. Only close sets it back to
                    // null.
                    jmdns = JmDNS.create(bindAddress());
                }
                jmdns.addServiceListener(serviceType, browser);
                fire(ServiceBrowser.EVENT_STARTED);
            } catch (IOException e) {
                // When creation fails, jmdns stays null and the next startDiscovery tries again.
                fire(ServiceBrowser.EVENT_TEAR_DOWN);
            }
        });
    }

    public void stopDiscovery() {
        // Cleared first so that late jmDNS callbacks are dropped. Listeners then see
        // onServicesCleared while the map still holds the services, and EVENT_STOPPED is fired on
        // the caller's thread.
        discovering = false;
        for (ServiceBrowser.Listener listener : listeners) {
            listener.onServicesCleared();
        }
        services.clear();
        fire(ServiceBrowser.EVENT_STOPPED);
        worker.execute(() -> {
            if (jmdns != null) {
                jmdns.removeServiceListener(serviceType, browser);
            }
        });
    }

    /** Lets go of the socket; a later startDiscovery opens a new one. */
    public void close() {
        worker.execute(() -> {
            try {
                if (jmdns != null) {
                    jmdns.close();
                }
            } catch (IOException ignored) {
                // closing anyway
            }
            jmdns = null;
            if (multicastLock != null) {
                multicastLock.release();
                multicastLock = null;
            }
        });
    }

    private void fire(int event) {
        for (ServiceBrowser.Listener listener : listeners) {
            listener.onEvent(event);
        }
    }

    private InetAddress bindAddress() throws IOException {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // getIpAddress returns 0 when there is no Wi-Fi address, and otherwise the address with
        // its first octet in the low byte.
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return InetAddress.getLoopbackAddress();
        }
        // Android drops multicast packets unless a lock is held.
        multicastLock = wifi.createMulticastLock("mdns");
        multicastLock.acquire();
        // The octets are rebuilt low byte first: 0x0501A8C0 gives bytes C0 A8 01 05, which is
        // 192.168.1.5.
        return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
    }
}
