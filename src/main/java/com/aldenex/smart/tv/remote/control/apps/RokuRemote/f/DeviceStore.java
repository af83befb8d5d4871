/*
 * Reads the current Roku device and the search address from one private SharedPreferences file
 * that DeviceSelector writes. The serial number also serves as the marker that a device has been
 * selected.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.f;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldenex.smart.tv.remote.control.apps.RokuRemote.device.RokuDevice;

/**
 * The current Roku device, kept in SharedPreferences across restarts: its ECP address, serial
 * number, name and model. The device search address is a setting in the same file.
 */
public class DeviceStore
{
    public static final String PREFS = "roku_device";
    public static final String SEARCH_ADDRESS = "search_address";

    /**
     * Package-private, so DeviceSelector writes to this very file.
     */
    static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Returns null when no device has been selected. */
    public static RokuDevice getCurrentDevice(Context context)
    {
        SharedPreferences prefs = prefs(context);
        // Only the serial decides presence; host, name and model come back null if their keys are
        // missing.
        if (prefs.getString("serial", null) == null)
            return null;

        RokuDevice device = new RokuDevice();
        device.setHost(prefs.getString("host", null));
        device.setSerialNumber(prefs.getString("serial", null));
        device.setUserDeviceName(prefs.getString("name", null));
        device.setModelName(prefs.getString("model", null));
        return device;
    }

    /** Where the SSDP search goes, "host:port"; by default the SSDP multicast group. */
    public static String getSearchAddress(Context context)
    {
        // A stored value must keep the host:port form, because DeviceListLoader splits it at the
        // last colon.
        return prefs(context).getString(SEARCH_ADDRESS, "239.255.255.250:1900");
    }
}
