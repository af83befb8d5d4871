package com.aldenex.smart.tv.remote.control.apps.infrared;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/** Publishes a description of the versions of the registered libraries. */
public class d_2 implements i_2 {

  private final String a;
  private final e_2 b;

  d_2(Set<g_2> libraries, e_2 source) {
    // Formatted once at construction; a() reuses this string and never reformats the injected set.
    this.a = d(libraries);
    this.b = source;
  }

  /**
   * Produces a {@link Component} that provides a version description of the currently
   * known library definitions.
   */
  public static Component<i_2> b() {
    Component.Builder builder = Component.builder(i_2.class);
    builder.add(Dependency.setOf(g_2.class));
    builder.factory(
        container ->
            new d_2(
                container.setOf(g_2.class), e_2.a()));
    return builder.build();
  }

  private static String d(Set<g_2> libraries) {
    StringBuilder builder = new StringBuilder();

    // Each entry is written as b()/c() with single spaces between, e.g. two entries give "x/1
    // y/2"; an empty set gives "".
    for (Iterator<g_2> iterator = libraries.iterator(); iterator.hasNext(); ) {
      g_2 library = iterator.next();
      builder.append(library.b());
      builder.append('/');
      builder.append(library.c());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  @Override
  public String a() {
    Set<g_2> infos = b.b();
    // When the e_2 set is empty the cached string is returned alone, with no trailing space.
    if (infos.isEmpty()) {
      return a;
    }
    return a + " " + d(b.b());
  }
}
