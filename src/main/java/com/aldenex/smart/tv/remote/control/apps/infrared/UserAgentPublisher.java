/*
 * A contract with one call, getUserAgent. DefaultUserAgentPublisher implements it from injected
 * and registered library versions.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

/** Publishes a user-agent text naming the versions of the libraries in use. */
public interface UserAgentPublisher {
  String getUserAgent();
}
