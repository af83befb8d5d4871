package com.aldenex.smart.tv.remote.control.apps.infrared;

/** A library's version: b() is the library's name, c() its version. */
public final class g_2 {

  private final String name;
  private final String version;

  public g_2(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public String b() {
    return name;
  }

  public String c() {
    return version;
  }
}
