/*
 * Encodes the remote's outgoing messages as length-prefixed frames. Each public method picks a
 * kind constant and hands its arguments to frame, which writes them in order through a
 * DataOutputStream and then patches in the length prefix. The result is a finished byte array for
 * RemoteSession.send. No state is kept between calls, so one instance can be used from any thread.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Builds the packets the remote sends to the TV, and names every message kind on the wire.
 * <p>
 * Framing, both ways over one TCP connection: a 4-byte big-endian length of the rest, one kind
 * byte, then the kind's fields in java.io.DataOutput form (int: 4 bytes big-endian, boolean and
 * byte: 1 byte, string: writeUTF, map: int count then key and value strings, list: int count then
 * strings; "rest" is the remaining bytes of the frame).
 * <pre>
 * remote to TV:  1 CODE string   2 CANCEL   3 KEY int (Android key code)   4 TEXT string
 *                5 STREAM_CONFIG int sampleRate, int channelConfig, int audioFormat
 *                6 STREAM_DATA rest (PCM)   7 STREAM_END
 * TV to remote: 20 STATUS int, map   21 READY   22 FAIL int code, string reason
 *               23 PROGRESS int   24 STOP   25 MESSAGE string command, map params, rest data
 *               26 EVENT int code, string text   27 STATE boolean   28 COUNT int
 *               29 COMPLETIONS list   30 EDITOR int inputType, string hint, boolean queryText,
 *                  string text, boolean sharedStyle   31 START_STREAM   32 STOP_STREAM
 *               33 NOOP byte
 * </pre>
 */
public class PacketFactory {

    /**
     * Kinds the remote sends. frame writes the kind as a single byte, and RemoteSession.dispatch
     * compares that signed byte against these values, so every kind must stay between 0 and 127.
     */
    public static final int CODE = 1, CANCEL = 2, KEY = 3, TEXT = 4, STREAM_CONFIG = 5, STREAM_DATA = 6, STREAM_END = 7;
    /**
     * None of the builders below uses these kinds; RemoteSession.dispatch reads them from the TV's
     * frames.
     */
    public static final int STATUS = 20, READY = 21, FAIL = 22, PROGRESS = 23, STOP = 24, MESSAGE = 25, EVENT = 26,
            STATE = 27, COUNT = 28, COMPLETIONS = 29, EDITOR = 30, START_STREAM = 31, STOP_STREAM = 32, NOOP = 33;

    public byte[] pairingCode(String code) {
        return frame(CODE, code);
    }

    public byte[] pairingCancel() {
        return frame(CANCEL);
    }

    public byte[] key(int keyCode) {
        return frame(KEY, keyCode);
    }

    public byte[] text(String text) {
        return frame(TEXT, text);
    }

    public byte[] streamConfig(int sampleRate, int channelConfig, int audioFormat) {
        return frame(STREAM_CONFIG, sampleRate, channelConfig, audioFormat);
    }

    public byte[] streamData(byte[] data) {
        return frame(STREAM_DATA, data);
    }

    public byte[] streamEnd() {
        return frame(STREAM_END);
    }

    /** Fields are ints, strings or raw bytes. */
    private static byte[] frame(int kind, Object... fields) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // Writes a zero placeholder for the length, which is only known once every field is
            // written; it is overwritten at the end.
            out.writeInt(0);
            out.writeByte(kind);
            for (Object field : fields) {
                if (field instanceof Integer) {
                    out.writeInt((Integer) field);
                } else if (field instanceof String) {
                    // writeUTF prefixes a 2-byte length, so text("hi") is 4 + 1 + 2 + 2 = 9 bytes
                    // with a length of 5. A string whose encoded form passes 65535 bytes makes
                    // writeUTF throw, and that surfaces as IllegalStateException.
                    out.writeUTF((String) field);
                } else {
                    // Anything that is neither Integer nor String is cast to byte[] and written
                    // raw with no count. Raw bytes can therefore only be the last field, since the
                    // reader takes them as the rest of the frame.
                    out.write((byte[]) field);
                }
            }
        } catch (IOException e) {
            // A ByteArrayOutputStream does no real I/O, so this path in practice carries only
            // writeUTF's length error.
            throw new IllegalStateException(e);
        }
        byte[] frame = bytes.toByteArray();
        // ByteBuffer is big-endian by default, which matches writeInt. The prefix counts the kind
        // byte and the fields but not itself: key(3) gives 9 bytes with a prefix of 5.
        ByteBuffer.wrap(frame).putInt(frame.length - 4);
        return frame;
    }
}
