/*
 * Carries a public text string and an Integer count as a plain mutable data object.
 */
package com.aldenex.smart.tv.remote.control.apps.data;

public class DataHolder {

    public String text;
    public Integer count;

    public DataHolder(String text) {
        this.text = text;
        this.count = count;
    }
}
