package com.aldenex.smart.tv.remote.control.apps.infrared;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class f_2Test {
    @Test
    public void returnsTheVersionString() {
        assertEquals("0.0.0", f_2.a());
    }
}
