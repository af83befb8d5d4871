/*
 * Holds the status codes a TV sends and the listener interface screens implement. Unlike
 * ClientCallback, every StatusListener method takes the session it concerns, so one listener can
 * watch several sessions. The stream methods report the voice stream being configured, its level
 * and its end, not the TV's start and stop requests.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.ControlMessage;

import java.util.Map;

/**
 * Status codes a TV sends with ClientCallback.onStatus, and the listener a screen implements to
 * hear a session's callbacks on the main thread.
 */
public final class StatusInfo {

    /** The TV wants a pairing code before it takes keys. */
    public static final int PAIRING_REQUIRED = 1;

    /**
     * Never instantiated; the class only groups the constant and the interface.
     */
    private StatusInfo() {
    }

    public interface StatusListener {

        void onOpen(RemoteSession session);

        void onClose(RemoteSession session);

        void onFailure(RemoteSession session);

        /**
         * exception is the one the session's ClientCallback.onError received.
         */
        void onError(RemoteSession session, Exception exception);

        void onStatus(RemoteSession session, int status, Bundle info);

        void onReady(RemoteSession session);

        /** The failure's code, reason and ConnectionInfo are in the session's fields. */
        void onFail(RemoteSession session);

        void onProgress(RemoteSession session, int progress);

        void onStop(RemoteSession session);

        void onMessage(RemoteSession session, String command, Map<String, String> params, byte[] data);

        void onEvent(RemoteSession session, ControlMessage event);

        void onState(RemoteSession session, boolean on);

        void onCount(RemoteSession session, int size);

        void onCompletions(RemoteSession session, CompletionInfo[] completions);

        /**
         * sharedStyle is not passed here; it is kept in session.sharedStyle.
         */
        void onEditorInfo(RemoteSession session, EditorInfo editorInfo, boolean queryText, ExtractedText content);

        void onStreamConfigured(RemoteSession session);

        void onStreamLevel(RemoteSession session, int level);

        void onStreamEnded(RemoteSession session);
    }
}
