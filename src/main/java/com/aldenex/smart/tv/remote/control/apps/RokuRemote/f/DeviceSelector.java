/*
 * Writes the chosen device into the same preferences file and keys that
 * DeviceStore.getCurrentDevice reads back, so the key names in both classes must match.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.f;

import android.content.Context;

import com.aldenex.smart.tv.remote.control.apps.RokuRemote.device.RokuDevice;

/**
 * Makes a device the current one (DeviceStore reads it back).
 */
public class DeviceSelector
{
    public static void selectDevice(Context context, RokuDevice device)
    {
        // commit writes synchronously, so a getCurrentDevice right after this call already sees
        // the new device.
        DeviceStore.prefs(context).edit()
                .putString("host", device.getHost())
                .putString("serial", device.getSerialNumber())
                .putString("name", device.getUserDeviceName())
                .putString("model", device.getModelName())
                .commit();
    }
}
