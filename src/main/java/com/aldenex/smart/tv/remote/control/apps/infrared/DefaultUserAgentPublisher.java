/*
 * Builds a user-agent string from library name/version pairs. One part is fixed: it is formatted
 * once from the set that the component container injects. The other part is live: it is read from
 * the global LibraryVersionRegistrar on each call. component() declares the set dependency and
 * wires the factory, so the container supplies every LibraryVersion it holds as a set member.
 * Entries appear in each set's iteration order.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/** Publishes a description of the versions of the registered libraries. */
public class DefaultUserAgentPublisher implements UserAgentPublisher {

  private final String librariesUserAgent;
  private final LibraryVersionRegistrar registrar;

  DefaultUserAgentPublisher(Set<LibraryVersion> libraries, LibraryVersionRegistrar registrar) {
    // Formatted once at construction; getUserAgent() reuses this string and never reformats the
    // injected set.
    this.librariesUserAgent = toUserAgent(libraries);
    this.registrar = registrar;
  }

  /**
   * Produces a {@link Component} that provides a version description of the currently
   * known library definitions.
   */
  public static Component<UserAgentPublisher> component() {
    Component.Builder builder = Component.builder(UserAgentPublisher.class);
    // The factory below reads container.setOf(LibraryVersion.class). Firebase components let a
    // factory read only the dependencies declared on its builder, so this line must stay with that
    // call.
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(
        container ->
            new DefaultUserAgentPublisher(
                container.setOf(LibraryVersion.class), LibraryVersionRegistrar.getInstance()));
    return builder.build();
  }

  private static String toUserAgent(Set<LibraryVersion> libraries) {
    StringBuilder builder = new StringBuilder();

    // Each entry is written as name/version with single spaces between, e.g. two entries give "x/1
    // y/2"; an empty set gives "".
    for (Iterator<LibraryVersion> iterator = libraries.iterator(); iterator.hasNext(); ) {
      LibraryVersion library = iterator.next();
      builder.append(library.getLibraryName());
      builder.append('/');
      builder.append(library.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  @Override
  public String getUserAgent() {
    Set<LibraryVersion> infos = registrar.getRegisteredVersions();
    // When the registrar's set is empty the cached string is returned alone, with no trailing space.
    if (infos.isEmpty()) {
      return librariesUserAgent;
    }
    // For example, a cached "x/1" and a registry holding y/2 give "x/1 y/2". The registry part is
    // reformatted on every call, so entries added after construction still appear.
    return librariesUserAgent + " " + toUserAgent(registrar.getRegisteredVersions());
  }
}
