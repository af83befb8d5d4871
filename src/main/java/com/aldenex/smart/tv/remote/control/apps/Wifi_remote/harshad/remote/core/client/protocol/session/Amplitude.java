/*
 * Stateless helpers that turn raw voice audio into a level meter. measure reduces a block of PCM
 * bytes to one RMS value, and toStep clamps a decibel figure to a step from 0 to MAX_STEP.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session;

/**
 * Level of a voice stream: measure gives the RMS amplitude of 16-bit little-endian PCM samples in
 * sample units (0 for silence, up to 32768); toStep turns decibels above the running level into a
 * meter step.
 */
public final class Amplitude {

    public static final int MAX_STEP = 10;
    private static final float DB_PER_STEP = 4.0f;

    private Amplitude() {
    }

    /** RMS amplitude of the whole samples in data[offset, offset + length). */
    public static float measure(byte[] data, int offset, int length) {
        // An odd trailing byte is ignored, and fewer than two bytes return 0 instead of dividing
        // by zero.
        int samples = length / 2;
        if (samples == 0) {
            return 0.0f;
        }
        double sum = 0;
        for (int i = offset; i < offset + samples * 2; i += 2) {
            // Each sample is read low byte first, and the cast to short restores the sign: bytes
            // 0x00, 0x80 give -32768, whose square 1073741824 yields the 32768 maximum.
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (double) sample * sample;
        }
        return (float) Math.sqrt(sum / samples);
    }

    /** One step per 4 dB above the running level: 0 at or below it, MAX_STEP at 40 dB and above. */
    public static int toStep(float decibels) {
        // The cast truncates toward zero, so 10 dB gives step 2, 45 dB is capped at 10, and -3 dB
        // gives 0.
        return Math.max(0, Math.min(MAX_STEP, (int) (decibels / DB_PER_STEP)));
    }
}
