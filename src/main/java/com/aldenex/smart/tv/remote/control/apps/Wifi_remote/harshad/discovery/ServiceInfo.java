/*
 * Declares the two views every discovered service gives its listeners: a display name, and one Uri
 * that combines address, type and name.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import android.net.Uri;

/**
 * A service that discovery found, as handed to DiscoveryListener: its name and its address as
 * tcp://host:port/type#name. ResolvedServiceInfo is the kind the backends make.
 */
public abstract class ServiceInfo {

    public abstract CharSequence getName();

    public abstract Uri getUri();
}
