/*
 * A process-wide singleton. Callers add to its set directly through getRegisteredVersions, and
 * DefaultUserAgentPublisher reads that set on every getUserAgent call.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The one global registry of library versions, kept in registration order. */
public final class LibraryVersionRegistrar {

  private static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  /**
   * CopyOnWriteArraySet keeps insertion order and lets readers iterate while another thread adds.
   * It skips an add when an equal item is already present, and LibraryVersion compares by
   * identity.
   */
  private final Set<LibraryVersion> versions = new CopyOnWriteArraySet<>();

  private LibraryVersionRegistrar() {}

  public static LibraryVersionRegistrar getInstance() {
    return INSTANCE;
  }

  /** The registered versions; a version is registered by adding it to this set. */
  public Set<LibraryVersion> getRegisteredVersions() {
    return versions;
  }
}
