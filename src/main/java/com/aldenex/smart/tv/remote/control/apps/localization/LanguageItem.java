/*
 * Pairs a display name with a language code, for example "French" with "fr".
 */
package com.aldenex.smart.tv.remote.control.apps.localization;

public class LanguageItem {
    String name;
    String code;

    public LanguageItem(String n,String c)
    {
        name=n;
        code=c;
    };


    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
