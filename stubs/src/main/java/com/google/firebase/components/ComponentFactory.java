// Stand-in for Firebase's ComponentFactory (firebase-components, which no registry serves): the
// factory infrared/DefaultUserAgentPublisher hands to Component.Builder.factory.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
