/*
 * Holds one discovery result behind plain getters. Its fields are final and set once, in the
 * constructor.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.net.service.mdns;

import java.net.InetAddress;
import java.util.List;

/**
 * One resolved mDNS service: type, instance name, address (null when none was resolved), port and
 * TXT entries as "key=value" strings.
 */
public final class ServiceRecord {

    private final String serviceType;
    private final String serviceName;
    private final InetAddress address;
    private final int port;
    /**
     * The list passed in is stored as is; MdnsService builds a new one for each resolution.
     */
    private final List<String> textRecords;

    public ServiceRecord(String serviceType, String serviceName, InetAddress address, int port, List<String> textRecords) {
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.address = address;
        this.port = port;
        this.textRecords = textRecords;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Null when the resolved service had no address, so check before connecting.
     */
    public InetAddress getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public List<String> getTextRecords() {
        return textRecords;
    }
}
