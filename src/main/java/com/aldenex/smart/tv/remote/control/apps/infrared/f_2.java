package com.aldenex.smart.tv.remote.control.apps.infrared;

import g.a_2;

/** Reads a version string from a class that may be absent at runtime. */
public final class f_2 {
  /**
   * Returns the version string, or null if the class is not on the classpath.
   */
  public static String a() {
    // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
    try {
      return a_2.ZERO.toString();
    } catch (NoClassDefFoundError re) {
      return null;
    }
  }
}
