/*
 * Describes one resolved network service: address, port, type, name and attributes parsed from
 * "key=value" text entries. Both discovery backends build it, MdnsDiscovery with text records and
 * NsdDiscovery without, and it is what the DiscoveryListener receives. equals lets the same
 * service reported twice compare equal even when one report lacks some fields, and getUri turns
 * the fields into a tcp URI.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import android.net.Uri;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ResolvedServiceInfo extends ServiceInfo {

    private final InetAddress address;
    private final int port;
    private final String type;
    private final String name;
    private final Map<String, String> attributes;

    /**
     * Form with no text entries; attributes is then an empty map.
     */
    ResolvedServiceInfo(InetAddress address, int port, String type, String name) {
        this(address, port, type, name, null);
    }

    @Override
    public CharSequence getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResolvedServiceInfo)) {
            return false;
        }
        ResolvedServiceInfo resolvedServiceInfo = (ResolvedServiceInfo) obj;
        InetAddress inetAddress = this.address;
        // A null address, type or name on either side counts as a match, so only fields present on
        // both are compared; the port must always match.
        if (inetAddress != null && resolvedServiceInfo.address != null && !inetAddress.equals(resolvedServiceInfo.address)) {
            return false;
        }
        String ownType = this.type;
        if (ownType != null && resolvedServiceInfo.type != null && !ownType.equals(resolvedServiceInfo.type)) {
            return false;
        }
        String ownName = this.name;
        return (ownName == null || resolvedServiceInfo.name == null || ownName.equals(resolvedServiceInfo.name)) && this.port == resolvedServiceInfo.port;
    }

    @Override
    public Uri getUri() {
        return new Uri.Builder().scheme("tcp").encodedAuthority(this.address.getHostAddress() + ":" + this.port).encodedPath(this.type).fragment(this.name).build();
    }

    @Override
    public int hashCode() {
        InetAddress inetAddress = this.address;
        // Only address and port feed the hash, combined by XOR, so a different name or type leaves
        // it unchanged.
        return (inetAddress != null ? inetAddress.hashCode() : 0) ^ this.port;
    }

    public String getAttribute(String key) {
        // Returns null for a key absent from the entries.
        return this.attributes.get(key);
    }

    ResolvedServiceInfo(InetAddress address, int port, String type, String name, List<String> entries) {
        this.address = address;
        // Port 6465 is replaced by 6466.
        if (6465 != port) {
            this.port = port;
        } else {
            this.port = 6466;
        }
        this.type = type;
        this.name = name;
        this.attributes = new HashMap();
        if (entries != null) {
            // Entries have the form "key=value"; those without '=' are skipped.
            for (String entry : entries) {
                // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c"; a repeated
                // key keeps its last value.
                int separator = entry.indexOf(61);
                if (separator >= 0) {
                    this.attributes.put(entry.substring(0, separator), entry.substring(separator + 1));
                }
            }
        }
    }
}
