/*
 * An immutable pair of an event code and its text, both shown in MD_RemoteActivity's info line.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote;

/**
 * An event the TV reports (ClientCallback.onEvent): a code and its text.
 */
public final class ControlMessage {

    public final int code;
    public final String text;

    public ControlMessage(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
