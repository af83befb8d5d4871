package com.aldenex.smart.tv.remote.control.apps;

import com.aldenex.smart.tv.remote.control.apps.Utils.AppPreferences;
import com.aldenex.smart.tv.remote.control.apps.Utils.BoolPreferences;
import com.aldenex.smart.tv.remote.control.apps.Utils.ads.AdManager;
import com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper;

import java.lang.reflect.Field;

/** Clears the app's static holders of SharedPreferences, which outlive each test's Application. */
public final class Statics {
    private Statics() {
    }

    public static void reset() throws Exception {
        AppPreferences.instance = null;
        set(AppPreferences.class, null, "prefs", null);
        set(PrefsHelper.class, null, "prefs", null);
        set(BoolPreferences.class, BoolPreferences.getInstance(), "prefs", null);
        set(AdManager.class, null, "instance", null);
    }

    private static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
