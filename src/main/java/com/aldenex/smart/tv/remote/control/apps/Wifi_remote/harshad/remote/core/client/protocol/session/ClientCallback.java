/*
 * Carries a RemoteSession's events to the app. onOpen or onFailure comes from the session's writer
 * thread, and every message callback comes from its reader thread in frame order. Once the
 * connection ends, the reader calls onClose or onError and then stopStream. A failed send also
 * reports onError, from the writer thread. Implementations therefore run off the main thread and
 * must move UI work there, for instance with RemoteSession.post.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.ConnectionInfo;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.ControlMessage;

import java.util.Map;

/**
 * What a RemoteSession reports, called from its network threads: the connection's own events
 * (onOpen, onClose, onFailure, onError) and one method per kind of message the TV sends (see
 * PacketFactory for the kinds).
 */
public interface ClientCallback {

    /** The TCP connection is open. */
    void onOpen();

    /** The connection ended (closed by either side). */
    void onClose();

    /** The connection could not be made. */
    void onFailure(Exception exception);

    /** Reading or writing failed on an open connection. */
    void onError(Exception exception);

    /** Asks the session to act on event after delay milliseconds (see RemoteSession.postEvent). */
    void postEvent(long delay, Object event);

    /**
     * info holds the STATUS frame's map, with string values only. status is compared against
     * StatusInfo codes such as PAIRING_REQUIRED.
     */
    void onStatus(int status, Bundle info);

    void onReady();

    /**
     * status is built from the session's own host and port, not read from the frame.
     */
    void onFail(int code, String reason, ConnectionInfo status);

    void onProgress(int progress);

    /** The TV ends the session. */
    void onStop();

    /**
     * data is whatever bytes follow params in the frame, and is empty when nothing does.
     */
    void onMessage(String command, Map<String, String> params, byte[] data);

    void onEvent(ControlMessage event);

    void onState(boolean on);

    void onCount(int size);

    /**
     * Each entry's id and position are both its index in the list.
     */
    void onCompletions(CompletionInfo[] completions);

    /** The TV asks for text input. */
    void onEditorInfo(EditorInfo editorInfo, boolean queryText, ExtractedText content, boolean sharedStyle);

    /** The TV asks for a voice stream. */
    void startStream();

    void stopStream();

    /**
     * id is the single byte the NOOP frame carries.
     */
    void onNoop(byte id);

    /** A message of a kind this client does not know. */
    void onSkip(byte id);

    /** A message too large to read, skipped; data is its length. */
    void onIgnore(int data);
}
