package com.aldenex.smart.tv.remote.control.apps.infrared;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentContainer;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class d_2Test {
    @After
    public void clearRegistrar() {
        e_2.a().b().clear();
    }

    @Test
    public void componentBuildsAPublisherOfTheRegisteredVersions() {
        Set<g_2> libraries = new LinkedHashSet<>(List.of(new g_2("x", "1"), new g_2("y", "2")));
        i_2 publisher = d_2.b().getFactory().create(new ComponentContainer() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                return type == g_2.class ? (Set<T>) libraries : Collections.emptySet();
            }
        });
        assertEquals("x/1 y/2", publisher.a());

        e_2.a().b().add(new g_2("z", "3"));
        e_2.a().b().add(new g_2("w", "4"));
        assertEquals("x/1 y/2 z/3 w/4", publisher.a());
    }
}
