/*
 * Checks that the user-agent publisher from the Firebase component combines its injected library
 * versions with those in the global registrar. It joins them as space-separated "name/version"
 * pairs.
 */
package com.aldenex.smart.tv.remote.control.apps.infrared;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentContainer;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DefaultUserAgentPublisherTest {
    @After
    public void clearRegistrar() {
        // The registrar is a process-wide singleton, so entries added here are cleared to keep
        // other tests unaffected.
        LibraryVersionRegistrar.getInstance().getRegisteredVersions().clear();
    }

    @Test
    public void componentBuildsAPublisherOfTheRegisteredVersions() {
        Set<LibraryVersion> libraries = new LinkedHashSet<>(List.of(new LibraryVersion("x", "1"), new LibraryVersion("y", "2")));
        UserAgentPublisher publisher = DefaultUserAgentPublisher.component().getFactory().create(new ComponentContainer() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                // The container supplies the injected set only for LibraryVersion and an empty set
                // for anything else.
                return type == LibraryVersion.class ? (Set<T>) libraries : Collections.emptySet();
            }
        });
        assertEquals("x/1 y/2", publisher.getUserAgent());

        LibraryVersionRegistrar.getInstance().getRegisteredVersions().add(new LibraryVersion("z", "3"));
        LibraryVersionRegistrar.getInstance().getRegisteredVersions().add(new LibraryVersion("w", "4"));
        // Registrar entries added after the publisher was created still appear, after the injected
        // ones and in insertion order. So the registrar is read on every call.
        assertEquals("x/1 y/2 z/3 w/4", publisher.getUserAgent());
    }
}
