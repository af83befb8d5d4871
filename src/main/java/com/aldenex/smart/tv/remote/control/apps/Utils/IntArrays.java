/*
 * Returns the varargs array itself, so a passed-in array is not copied.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

public class IntArrays {
    public static int[] asArray(int... patternInts) {
        return patternInts;
    }
}
