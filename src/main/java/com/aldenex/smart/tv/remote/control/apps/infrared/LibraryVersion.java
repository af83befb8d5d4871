/*
 * An immutable pair of a name and a version string, read by DefaultUserAgentPublisher when it
 * writes each name/version entry.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

/** A library's name and version. */
public final class LibraryVersion {

  private final String name;
  private final String version;

  public LibraryVersion(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public String getLibraryName() {
    return name;
  }

  public String getVersion() {
    return version;
  }
}
