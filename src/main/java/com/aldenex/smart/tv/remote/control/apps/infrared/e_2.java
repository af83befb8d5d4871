package com.aldenex.smart.tv.remote.control.apps.infrared;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The one global registry of library versions: a() gives it, b() the versions registered, in registration order. */
public final class e_2 {

  private static final e_2 INSTANCE = new e_2();

  private final Set<g_2> versions = new CopyOnWriteArraySet<>();

  private e_2() {}

  public static e_2 a() {
    return INSTANCE;
  }

  /** The registered versions; a version is registered by adding it to this set. */
  public Set<g_2> b() {
    return versions;
  }
}
