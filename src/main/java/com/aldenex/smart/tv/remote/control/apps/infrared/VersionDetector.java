/*
 * Resolves g.Version at call time and returns the text of Version.ZERO, which is "0.0.0". It
 * returns null when that class cannot be linked.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import g.Version;

/** Reads a version string from a class that may be absent at runtime. */
public final class VersionDetector {
  /**
   * Returns the version string, or null if the class is not on the classpath.
   */
  public static String detectVersion() {
    // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
    try {
      return Version.ZERO.toString();
    } catch (NoClassDefFoundError re) {
      return null;
    }
  }
}
