/*
 * Turns an SSDP discovery into RokuDevice objects. search() sends one M-SEARCH datagram and
 * collects unique LOCATION headers until the wait runs out, then call() sends query/device-info to
 * each location and keeps the devices that answer. Both steps log and swallow their IOExceptions,
 * so the returned list is empty rather than null when nothing answers.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.h;

import android.content.Context;
import android.util.Log;

import c.b.b.EcpRequest;

import com.aldenex.smart.tv.remote.control.apps.RokuRemote.device.RokuDevice;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.DeviceStore;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Finds the Roku devices on the network: an SSDP M-SEARCH for roku:ecp to the search address
 * (DeviceStore.getSearchAddress), then each answering device's info read over ECP. Blocks: run it
 * off the main thread. A full scan waits 2 s for answers, a quick one (rescans) 1 s.
 */
public class DeviceListLoader implements Callable<List<RokuDevice>>
{
    private Context context;
    private boolean fullScan;

    public DeviceListLoader(Context context, boolean fullScan)
    {
        this.context = context;
        this.fullScan = fullScan;
    }

    @Override
    public List<RokuDevice> call()
    {
        List<RokuDevice> devices = new ArrayList<>();
        // Locations come in answer order; a device whose info request fails is logged and left
        // out, so one dead address does not end the scan.
        for (String location : search())
        {
            try
            {
                devices.add(RokuDevice.Companion.fromDevice(
                        (c.b.c.Device) new EcpRequest(location, "query/device-info").send().parse()));
            }
            catch (IOException e)
            {
                Log.e("DeviceListLoader", "No device info from " + location, e);
            }
        }
        return devices;
    }

    /** The LOCATION of every SSDP answer, each once. */
    private Set<String> search()
    {
        // A LinkedHashSet drops the repeats a device may send for one search while keeping arrival
        // order.
        Set<String> locations = new LinkedHashSet<>();
        String address = DeviceStore.getSearchAddress(context);
        // The same number goes out as MX, the longest delay a device may take before answering,
        // and is used as the wait, so answers sent within MX are still received.
        int seconds = fullScan ? 2 : 1;
        String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + address + "\r\nMAN: \"ssdp:discover\"\r\n"
                + "ST: roku:ecp\r\nMX: " + seconds + "\r\n\r\n";
        int colon = address.lastIndexOf(':');

        try (DatagramSocket socket = new DatagramSocket())
        {
            byte[] bytes = request.getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(bytes, bytes.length,
                    InetAddress.getByName(address.substring(0, colon)),
                    Integer.parseInt(address.substring(colon + 1))));

            // One deadline bounds the whole wait, and each receive times out after whatever time
            // is left. On a full scan, an answer at 1300 ms leaves a 700 ms timeout for the next
            // one. The int cast is safe because left never exceeds 2000.
            long end = System.currentTimeMillis() + seconds * 1000L;
            // One buffer is reused, and each answer is read only up to getLength(), so bytes left
            // over from a longer earlier answer are ignored; answers longer than 2048 bytes are
            // cut.
            byte[] buffer = new byte[2048];
            for (long left; (left = end - System.currentTimeMillis()) > 0; )
            {
                socket.setSoTimeout((int) left);
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                try
                {
                    socket.receive(answer);
                }
                catch (SocketTimeoutException e)
                {
                    // A timeout means the deadline passed with no further answer.
                    break;
                }
                for (String line : new String(buffer, 0, answer.getLength(), StandardCharsets.US_ASCII).split("\r\n"))
                {
                    // Matches the 9-character header name without regard to case, so "Location:"
                    // also counts; the value is what follows, trimmed.
                    if (line.regionMatches(true, 0, "LOCATION:", 0, 9))
                        locations.add(line.substring(9).trim());
                }
            }
        }
        catch (IOException e)
        {
            // A failed send or an unknown host ends the search with the locations gathered so far.
            Log.e("DeviceListLoader", "SSDP search to " + address + " failed", e);
        }
        return locations;
    }
}
