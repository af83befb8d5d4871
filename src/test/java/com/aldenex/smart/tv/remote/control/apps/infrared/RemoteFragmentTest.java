/*
 * Checks the conversion of a hex pronto-style IR code into a carrier-then-durations string.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RemoteFragmentTest {

    @Test
    public void toPulseFrequenciesGivesCarrierThenMicrosecondsAndLeavesABadCodeAsIs() {
        RemoteFragment page = new RemoteFragment();
        // carrier word 0x6E → 1e6 / (110 × 0.241246) = 37683 Hz; 0x155 × 26 = 8866 µs, 0x15 × 26 = 546
        assertEquals("37683,8866,546,", page.toPulseFrequencies("0000 006E 0001 0000 0155 0015"));
        // A word that is not valid hex makes the method return its input unchanged.
        assertEquals("0000 00ZZ 0001 0000", page.toPulseFrequencies("0000 00ZZ 0001 0000"));
    }
}
