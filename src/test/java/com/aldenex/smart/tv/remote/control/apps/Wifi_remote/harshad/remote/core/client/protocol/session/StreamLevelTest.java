/*
 * Checks the voice-stream level meter. It covers measuring a chunk's RMS amplitude from 16-bit
 * little-endian PCM and mapping decibels to a 0 to 10 step. It also covers the running level that
 * BaseStreamCallback keeps and reports to its status listener. The stream controller is subclassed
 * to capture the callback, so the test can push audio directly. The listener is a dynamic proxy
 * that records only onStreamLevel steps.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.PacketFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StreamLevelTest {

    /** 16-bit little-endian samples alternating +amplitude and -amplitude. */
    private static byte[] square(int amplitude, int samples) {
        byte[] data = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short sample = (short) (i % 2 == 0 ? amplitude : -amplitude);
            data[2 * i] = (byte) sample;
            data[2 * i + 1] = (byte) (sample >> 8);
        }
        return data;
    }

    @Test
    public void amplitudeIsTheRmsOfLittleEndianSamples() {
        // The length is in bytes: 16 bytes are 8 samples.
        assertEquals(1000f, Amplitude.measure(square(1000, 8), 0, 16), 1e-3f);
        assertEquals(0f, Amplitude.measure(square(0, 8), 0, 16), 0f);
        // From an offset, and a trailing odd byte is not a sample.
        byte[] data = {9, 9, (byte) 0xE8, 0x03, 0x18, (byte) 0xFC, 9};
        // Offset 2 skips the two leading bytes. Length 5 covers two whole samples plus one odd
        // byte, which is ignored. With length 1 no whole sample exists, so the result is 0.
        assertEquals(1000f, Amplitude.measure(data, 2, 5), 1e-3f);
        assertEquals(0f, Amplitude.measure(data, 0, 1), 0f);
    }

    @Test
    public void stepsAreFourDecibelsFromZeroToTen() {
        assertEquals(0, Amplitude.toStep(-120f));
        // Steps are the decibel value divided by 4 and rounded down, clamped to 0..10. For example
        // 3.9 gives 0, 4 gives 1, 27.6 gives 6 (6.9 rounded down), and 100 gives 10 rather than
        // 25.
        assertEquals(0, Amplitude.toStep(3.9f));
        assertEquals(1, Amplitude.toStep(4f));
        assertEquals(6, Amplitude.toStep(27.6f));
        assertEquals(10, Amplitude.toStep(100f));
    }

    @Test
    public void theRunningLevelRisesSlowlyAndFallsFast() {
        final StreamController.StreamCallback[] stream = new StreamController.StreamCallback[1];
        StreamController controller = new StreamController() {
            @Override
            public synchronized void start(StreamCallback callback) {
                // Overriding start keeps the callback so the test can call onStreamData itself,
                // with no audio hardware.
                stream[0] = callback;
            }
        };
        final List<Integer> steps = new ArrayList<>();
        StatusInfo.StatusListener listener = (StatusInfo.StatusListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{StatusInfo.StatusListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onStreamLevel")) {
                        steps.add((Integer) args[1]);
                    }
                    return null;
                });
        // Never connected: the stream packets are dropped.
        RemoteSession session = new RemoteSession(InetAddress.getLoopbackAddress().getHostAddress(), 1);
        BaseStreamCallback callback = new BaseStreamCallback(session, listener, controller, new PacketFactory()) {
        };
        callback.startStream();

        // The expected value implies the level starts at 0.75. Each chunk keeps 0.999 of it and
        // adds 0.001 of the chunk's RMS: 0.74925 + 1.0 = 1.74925.
        stream[0].onStreamData(square(1000, 160));
        assertEquals(0.75f * 0.999f + 0.001f * 1000f, callback.smoothedLevel, 1e-4f);
        stream[0].onStreamData(square(0, 160));
        // A silent chunk instead multiplies the level by 0.95, so falling is far faster than
        // rising.
        assertEquals((0.75f * 0.999f + 0.001f * 1000f) * 0.95f, callback.smoothedLevel, 1e-4f);
        // Level steps reach the listener through the main looper, so it is drained before steps is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // 1000 over 1.749 is 27.6 dB: step 6; silence: step 0.
        assertEquals(Arrays.asList(6, 0), steps);
        session.close();
    }
}
