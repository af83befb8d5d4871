/*
 * Runs one ECP request as a Callable through the EcpRequest given at construction and wraps the
 * parsed reply in a CallResult. The reply is cast by QueryType: a List for the active app, a
 * RokuDevice built from the parsed device for device info, a byte array for an icon, and the
 * parsed object as is otherwise. Only IOException is caught. When that exception is an
 * UnknownHostException, the device list is reloaded and the stored current device is reselected by
 * serial number before the error result is returned. The context is used only for that
 * reselection.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.h;

import android.content.Context;
import android.util.Log;

import c.b.b.EcpRequest;
import c.b.b.EcpResponse;

import com.aldenex.smart.tv.remote.control.apps.RokuRemote.device.RokuDevice;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.DeviceSelector;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.DeviceStore;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.QueryType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;

public class DeviceCallTask implements Callable
{
    private Context context;
    private QueryType query;
    private EcpRequest remoteClient;

    public DeviceCallTask(Context context, EcpRequest remoteClient, QueryType query)
    {
        this.context = context;
        this.remoteClient = remoteClient;
        this.query = query;
    }

    @Override
    public CallResult call()
    {
        // Each path that reaches the return assigns it, so call() never returns null.
        CallResult callResult = null;

        try
        {
            if (query.equals(QueryType.query_active_app))
            {
                List apps = (List) remoteClient.send().parse();
                callResult = new CallResult(apps);
            }
            else if (query.equals(QueryType.query_device_info))
            {
                RokuDevice device = RokuDevice.Companion.fromDevice((c.b.c.Device) remoteClient.send().parse());
                callResult = new CallResult(device);
            }
            else if (query.equals(QueryType.query_icon))
            {
                // The parsed icon reply is expected to be a ByteArrayOutputStream, and its buffer
                // is copied out as a byte array. Any other type throws ClassCastException, which
                // is not an IOException and so escapes call().
                ByteArrayOutputStream outputStream = (ByteArrayOutputStream) remoteClient.send().parse();
                byte[] bytes = outputStream.toByteArray();

                callResult = new CallResult(bytes);
            }
            else
            {
                EcpResponse response = remoteClient.send();
                callResult = new CallResult(response.parse());
            }
        }
        catch (IOException e)
        {
            // UnknownHostException is a subclass of IOException, so it reaches this catch.
            // Reselection runs synchronously before the error result is built.
            if (e instanceof UnknownHostException)
                selectCurrentDevice();

            e.printStackTrace();
            callResult = new CallResult(e);
        }

        return callResult;
    }

    private void selectCurrentDevice()
    {
        // The loader runs on the calling thread via call(), and its list is what the stored serial
        // is matched against.
        DeviceListLoader deviceListLoader = new DeviceListLoader(context, false);
        List<RokuDevice> devices = deviceListLoader.call();

        try
        {
            c.b.c.Device currentDevice = DeviceStore.getCurrentDevice(context);

            RokuDevice rokuDeviceToBeSelected = null;

            // Devices are matched on the serial number, and the first match wins. With no match, the selection
            // is left unchanged.
            for (RokuDevice device: devices)
            {
                if (device.getSerialNumber().equals(currentDevice.getSerialNumber()))
                {
                    rokuDeviceToBeSelected = device;
                    break;
                }
            }

            if (rokuDeviceToBeSelected != null)
            {
                DeviceSelector.selectDevice(context, rokuDeviceToBeSelected);
            }
        }
        catch (Exception e)
        {
            Log.e("RxRequestTask", "Device not found");
        }
    }

    public class CallResult
    {
        Object value;

        public CallResult(Object value)
        {
            this.value = value;
        }

        public CallResult(Exception e)
        {
        }
    }
}
