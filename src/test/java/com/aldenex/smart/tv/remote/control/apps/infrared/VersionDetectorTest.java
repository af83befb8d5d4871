/*
 * Pins the value VersionDetector.detectVersion() returns to the exact string "0.0.0", so any
 * change to that value fails here.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionDetectorTest {
    @Test
    public void returnsTheVersionString() {
        assertEquals("0.0.0", VersionDetector.detectVersion());
    }
}
