// Stand-in for Firebase's ComponentContainer (firebase-components, which no registry serves): what a
// component's factory receives; infrared/DefaultUserAgentPublisher calls its setOf(Class).
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    /** Every registered instance of the given type. */
    <T> Set<T> setOf(Class<T> anInterface);
}
