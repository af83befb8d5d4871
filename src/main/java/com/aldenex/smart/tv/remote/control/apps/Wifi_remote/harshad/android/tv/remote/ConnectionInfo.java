/*
 * Immutable pair of a host and port, printed as "host:port" for messages.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote;

/**
 * The TV connection a failure happened on.
 */
public final class ConnectionInfo {

    public final String host;
    public final int port;

    public ConnectionInfo(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        // For example, host "a" and port 8060 give "a:8060", and a null host prints as
        // "null:8060".
        return host + ":" + port;
    }
}
