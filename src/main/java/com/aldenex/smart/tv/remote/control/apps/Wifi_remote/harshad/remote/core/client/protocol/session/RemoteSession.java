/*
 * Owns one TCP connection. Connecting, writing and closing all go through a single writer
 * executor, so they run in the order they were called. Once connected, a dedicated reader thread
 * splits the stream into frames, decodes each by its kind byte and calls the matching
 * ClientCallback method. When the stream ends it stops any voice stream and closes the session.
 * The public fail fields carry a TV-reported failure for StatusListener.onFail, and post and
 * postEvent hop onto the main looper.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.ConnectionInfo;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.ControlMessage;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.PacketFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One TCP connection to a TV. connect, send and close run in order on a writer thread; a reader
 * thread reads the TV's frames (see PacketFactory) and hands each kind to the ClientCallback.
 * post runs tasks on the main thread.
 */
public class RemoteSession {

    /**
     * A TV that does not accept within 5 s is reported through onFailure.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /**
     * Frames larger than this (1 << 20 = 1048576 bytes) are drained and reported through onIgnore,
     * not allocated.
     */
    private static final int MAX_FRAME = 1 << 20;

    /** Set by the TV's text-input request (ClientCallback.onEditorInfo). */
    public volatile boolean sharedStyle;
    /** The last failure the TV reported (updateConnection); cleared by reset. */
    public volatile int failCode;
    public volatile String failReason;
    public volatile ConnectionInfo connectionInfo;

    private final String host;
    private final int port;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Because this executor has a single thread, a send queued before the connect task finishes
     * runs after it. By then out is either set, or still null because connecting failed, in which
     * case the packet is dropped.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    /**
     * callback, socket and out are written by the connect task before the reader thread is
     * started, so the reader sees them set.
     */
    private ClientCallback callback;
    private Socket socket;
    private OutputStream out;
    /**
     * Distinguishes an error caused by our own close from a real failure, for the reader and for
     * send.
     */
    private volatile boolean closed;

    public RemoteSession(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Call once, before any send. onOpen fires before the reader starts, so it always precedes any
     * message callback.
     */
    public void connect(ClientCallback clientCallback) {
        this.callback = clientCallback;
        writer.execute(() -> {
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                socket = s;
                out = s.getOutputStream();
            } catch (IOException e) {
                callback.onFailure(e);
                return;
            }
            callback.onOpen();
            new Thread(this::read, "remote-session").start();
        });
    }

    /** Sends a packet from PacketFactory; dropped when the connection is not open. */
    public void send(final byte[] packet) {
        runOnWriter(() -> {
            if (out == null) {
                return;
            }
            try {
                out.write(packet);
                out.flush();
            } catch (IOException e) {
                // After close, write errors come from the socket being shut and are not reported.
                if (!closed) {
                    callback.onError(e);
                }
            }
        });
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    /** Sends event, a packet from PacketFactory, after delay milliseconds. */
    public void postEvent(long delay, final Object event) {
        // The delay runs on the main thread, and then send queues the packet on the writer, so it
        // goes out after whatever was queued before the delay ended. event must be a byte[], or
        // the cast fails.
        mainHandler.postDelayed(() -> send((byte[]) event), delay);
    }

    /**
     * Stores a TV-reported failure for a listener to read from the fields. reset clears all three.
     */
    public void updateConnection(int code, String reason, ConnectionInfo info) {
        failCode = code;
        failReason = reason;
        connectionInfo = info;
    }

    public void reset() {
        updateConnection(0, null, null);
    }

    /** Closes the connection after the packets already sent; the reader then reports onClose. */
    public void close() {
        // Set before the socket is closed, so the reader's resulting exception becomes onClose
        // instead of onError.
        closed = true;
        runOnWriter(() -> {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
                // closed anyway
            }
        });
        // shutdown lets already queued sends and the socket close finish first; sends after this
        // point are dropped by runOnWriter.
        writer.shutdown();
    }

    private void runOnWriter(Runnable task) {
        // An executor rejects tasks after shutdown, so late sends and repeated closes are skipped
        // here instead of throwing.
        if (!writer.isShutdown()) {
            writer.execute(task);
        }
    }

    private void read() {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true) {
                // Blocks until the next frame. A clean end of the stream throws EOFException and
                // is reported as onClose.
                int length = in.readInt();
                // For example, a length of 2000000 is skipped byte by byte, which keeps the stream
                // aligned on the next frame.
                if (length > MAX_FRAME) {
                    for (int left = length; left > 0; left--) {
                        in.readByte();
                    }
                    callback.onIgnore(length);
                    continue;
                }
                // A zero length has no kind byte. A prefix with the high bit set reads as negative
                // and also ends up here, as an error.
                if (length < 1) {
                    throw new IOException("Bad frame length " + length);
                }
                // Each frame is read whole, and dispatch works on a separate stream over its body.
                // A handler cannot read into the next frame, and bytes it leaves unread are
                // discarded with the frame.
                byte[] frame = new byte[length];
                in.readFully(frame);
                dispatch(frame[0], new DataInputStream(new ByteArrayInputStream(frame, 1, length - 1)));
            }
        } catch (EOFException e) {
            callback.onClose();
        } catch (IOException e) {
            if (closed) {
                callback.onClose();
            } else {
                callback.onError(e);
            }
        } finally {
            // A voice stream ends with the connection.
            callback.stopStream();
            close();
        }
    }

    /**
     * Fields are read in wire order. Java evaluates arguments left to right, which is why calls
     * such as readInt followed by readUTF inside one argument list stay correct.
     */
    private void dispatch(byte kind, DataInputStream in) throws IOException {
        switch (kind) {
            case PacketFactory.STATUS: {
                int status = in.readInt();
                Bundle info = new Bundle();
                for (Map.Entry<String, String> entry : readMap(in).entrySet()) {
                    info.putString(entry.getKey(), entry.getValue());
                }
                callback.onStatus(status, info);
                break;
            }
            case PacketFactory.READY:
                callback.onReady();
                break;
            case PacketFactory.FAIL:
                callback.onFail(in.readInt(), in.readUTF(), new ConnectionInfo(host, port));
                break;
            case PacketFactory.PROGRESS:
                callback.onProgress(in.readInt());
                break;
            case PacketFactory.STOP:
                callback.onStop();
                break;
            case PacketFactory.MESSAGE: {
                String command = in.readUTF();
                Map<String, String> params = readMap(in);
                // On a stream over a byte array, available is exactly the bytes left in the frame,
                // so data is the remainder and is empty when nothing is left.
                byte[] data = new byte[in.available()];
                in.readFully(data);
                callback.onMessage(command, params, data);
                break;
            }
            case PacketFactory.EVENT:
                callback.onEvent(new ControlMessage(in.readInt(), in.readUTF()));
                break;
            case PacketFactory.STATE:
                callback.onState(in.readBoolean());
                break;
            case PacketFactory.COUNT:
                callback.onCount(in.readInt());
                break;
            case PacketFactory.COMPLETIONS: {
                // The count comes from the frame; each completion string follows in turn.
                CompletionInfo[] completions = new CompletionInfo[in.readInt()];
                for (int i = 0; i < completions.length; i++) {
                    completions[i] = new CompletionInfo(i, i, in.readUTF());
                }
                callback.onCompletions(completions);
                break;
            }
            case PacketFactory.EDITOR: {
                EditorInfo editorInfo = new EditorInfo();
                editorInfo.inputType = in.readInt();
                editorInfo.hintText = in.readUTF();
                boolean queryText = in.readBoolean();
                ExtractedText content = new ExtractedText();
                content.text = in.readUTF();
                // The final readBoolean is sharedStyle, the frame's last field, read after the
                // text.
                callback.onEditorInfo(editorInfo, queryText, content, in.readBoolean());
                break;
            }
            case PacketFactory.START_STREAM:
                callback.startStream();
                break;
            case PacketFactory.STOP_STREAM:
                callback.stopStream();
                break;
            case PacketFactory.NOOP:
                callback.onNoop(in.readByte());
                break;
            default:
                // The unknown frame has already been consumed in full, so reading continues with
                // the next one.
                callback.onSkip(kind);
        }
    }

    private static Map<String, String> readMap(DataInputStream in) throws IOException {
        Map<String, String> map = new HashMap<>();
        // A count of zero or less gives an empty map, and a repeated key keeps its last value.
        for (int count = in.readInt(); count > 0; count--) {
            map.put(in.readUTF(), in.readUTF());
        }
        return map;
    }
}
