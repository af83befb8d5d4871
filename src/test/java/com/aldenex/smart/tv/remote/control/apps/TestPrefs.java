/*
 * Reflection helpers the tests use to clear and set private state that would otherwise carry over
 * between tests. The preference singletons and their static SharedPreferences fields live on the
 * class, so each Robolectric test's new application would still see the previous one. Every
 * reflective failure becomes an AssertionError, so callers need no checked-exception handling.
 */
package com.aldenex.smart.tv.remote.control.apps;

import com.aldenex.smart.tv.remote.control.apps.Utils.AppPreferences;
import com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper;

import java.lang.reflect.Field;

/** Clears the static preference holders, which outlive each test's application. */
public final class TestPrefs {
    private TestPrefs() {
    }

    public static void reset() {
        // All three statics are cleared together, so the next getInstance call rebuilds both the
        // singleton and its prefs from the current context.
        AppPreferences.instance = null;
        setStatic(AppPreferences.class, "prefs", null);
        setStatic(PrefsHelper.class, "prefs", null);
    }

    public static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // A null target is how Field.set writes a static field.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void setField(Object target, String name, Object value) {
        try {
            // getDeclaredField searches only the runtime class itself. A field inherited from a
            // superclass throws NoSuchFieldException here, which surfaces as an AssertionError.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Object get(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
