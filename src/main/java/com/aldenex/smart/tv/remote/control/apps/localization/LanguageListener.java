/*
 * Receives the language code, not the display name, of a tapped row.
 */
package com.aldenex.smart.tv.remote.control.apps.localization;

public interface LanguageListener {
    void onLanguageSelected(String name);
}
