/*
 * Records microphone audio on a dedicated thread and streams it to a StreamCallback. start
 * replaces the volatile capture field with a new thread, and each capture loop keeps reading only
 * while that field still names its own thread, so start or stop makes a running loop exit after
 * its current read. Every run ends with onStreamEnd, even when the recorder never started.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Arrays;

/**
 * Captures microphone audio for a voice stream (16 kHz mono 16-bit PCM) on its own thread and
 * hands it to a StreamCallback: the format first, then each block read, then the end. Without
 * the RECORD_AUDIO permission the recorder does not start and the stream just ends.
 */
public class StreamController {

    /**
     * At 16000 samples per second and 2 bytes per mono sample, one second is 32000 bytes.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    public interface StreamCallback {

        void onStreamConfig(int sampleRate, int channelConfig, int audioFormat);

        void onStreamData(byte[] data);

        void onStreamEnd();
    }

    /** The capturing thread; it stops as soon as this no longer names it. */
    private volatile Thread capture;

    /** Starts a stream, ending the one running. */
    public synchronized void start(final StreamCallback callback) {
        // The thread this replaces sees that capture no longer names it and stops after its
        // current read, so the two may overlap briefly.
        capture = new Thread(() -> capture(callback), "voice-stream");
        capture.start();
    }

    public synchronized void stop() {
        capture = null;
    }

    private void capture(StreamCallback callback) {
        // A block of 100 ms, or the recorder's minimum if larger.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, FORMAT), SAMPLE_RATE / 5);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, FORMAT, size);
        try {
            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                recorder.startRecording();
                callback.onStreamConfig(SAMPLE_RATE, CHANNEL, FORMAT);
                byte[] buffer = new byte[size];
                // Read on each pass, so stop or a new start ends this loop within one block.
                while (capture == Thread.currentThread()) {
                    int read = recorder.read(buffer, 0, buffer.length);
                    // A negative count is an AudioRecord error code, and it ends the stream.
                    if (read < 0) {
                        break;
                    }
                    if (read > 0) {
                        // A copy is passed on because buffer is reused by the next read.
                        callback.onStreamData(Arrays.copyOf(buffer, read));
                    }
                }
                // Only reached when recording began; release and onStreamEnd below run on every
                // path.
                recorder.stop();
            }
        } finally {
            recorder.release();
            callback.onStreamEnd();
        }
    }
}
