/*
 * Checks ResolvedServiceInfo: how it builds the service URI, how equality treats missing fields,
 * and how it parses TXT entries.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResolvedServiceInfoTest {

    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @Test
    public void port6465Becomes6466AndOthersStay() {
        assertEquals("tcp://" + LOOPBACK.getHostAddress() + ":6466/_x._tcp.local.#TV",
                new ResolvedServiceInfo(LOOPBACK, 6465, "_x._tcp.local.", "TV").getUri().toString());
        // Any port other than 6465 passes through unchanged.
        assertEquals(6467, new ResolvedServiceInfo(LOOPBACK, 6467, "_x._tcp.local.", "TV").getUri().getPort());
    }

    @Test
    public void nullAddressTypeOrNameMatchesAnythingButThePortMustMatch() {
        ResolvedServiceInfo tv = new ResolvedServiceInfo(LOOPBACK, 6466, "_x._tcp.local.", "TV");
        // A null address, type or name matches any value, and this holds in both directions of
        // equals.
        assertEquals(tv, new ResolvedServiceInfo(null, 6466, null, null));
        assertEquals(new ResolvedServiceInfo(null, 6466, null, null), tv);
        // Since 6465 counts as 6466, these two are equal even with different ports.
        assertEquals(tv, new ResolvedServiceInfo(LOOPBACK, 6465, "_x._tcp.local.", "TV"));
        assertNotEquals(tv, new ResolvedServiceInfo(null, 6467, null, null));
        // Once both sides have a name or type, those must match exactly.
        assertNotEquals(tv, new ResolvedServiceInfo(LOOPBACK, 6466, "_x._tcp.local.", "Other TV"));
        assertNotEquals(tv, new ResolvedServiceInfo(LOOPBACK, 6466, "_y._tcp.local.", "TV"));
    }

    @Test
    public void txtEntriesSplitAtTheFirstEqualsSign() {
        ResolvedServiceInfo tv = new ResolvedServiceInfo(LOOPBACK, 6466, "_x._tcp.local.", "TV",
                Arrays.asList("a=b=c", "flag", "=empty", "k=1", "k=2"));
        // Only the first "=" separates key from value, so "a=b=c" gives key "a" and value "b=c".
        assertEquals("b=c", tv.getAttribute("a"));
        // An entry without "=" gives a key whose value is null. An entry starting with "=" gives
        // an empty key. With a duplicate key, the later value wins.
        assertNull(tv.getAttribute("flag"));
        assertEquals("empty", tv.getAttribute(""));
        assertEquals("2", tv.getAttribute("k"));
        // With no TXT list, every lookup returns null.
        assertNull(new ResolvedServiceInfo(LOOPBACK, 6466, "_x._tcp.local.", "TV").getAttribute("a"));
    }
}
