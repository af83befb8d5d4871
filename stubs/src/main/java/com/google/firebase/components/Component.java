// Stand-in for Firebase's Component (firebase-components, which no registry serves), written from
// the calls of infrared/DefaultUserAgentPublisher: builder(Class), Builder.add(Dependency), Builder.factory(...), build().
package com.google.firebase.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Describes how to make a T: the dependencies it needs and the factory that makes it from a container. */
public final class Component<T> {

    private final Set<Dependency> dependencies;
    private final ComponentFactory<T> factory;

    private Component(Set<Dependency> dependencies, ComponentFactory<T> factory) {
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        // The interface is dropped; the library records it as the type the component provides.
        return new Builder<>();
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public static final class Builder<T> {
        private final Set<Dependency> dependencies = new LinkedHashSet<>();
        private ComponentFactory<T> factory;

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            // No check that a factory was set, which the library requires.
            return new Component<>(new LinkedHashSet<>(dependencies), factory);
        }
    }
}
