// Stand-in for Firebase's Dependency (firebase-components, which no registry serves), written from
// the one call of infrared/DefaultUserAgentPublisher: setOf(Class), a dependency on every registered instance of a type.
package com.google.firebase.components;

public final class Dependency {

    private final Class<?> anInterface;

    private Dependency(Class<?> anInterface) {
        this.anInterface = anInterface;
    }

    public static Dependency setOf(Class<?> anInterface) {
        return new Dependency(anInterface);
    }
}
