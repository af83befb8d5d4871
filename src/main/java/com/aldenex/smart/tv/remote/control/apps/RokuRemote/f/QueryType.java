/*
 * Names which ECP query a request is for; onError receives it to say which query failed.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.f;

/**
 * The ECP queries QueryTask and DeviceCallTask send: the running app, the device's info, an app's
 * icon.
 */
public enum QueryType
{
    query_active_app,
    query_device_info,
    query_icon
}
