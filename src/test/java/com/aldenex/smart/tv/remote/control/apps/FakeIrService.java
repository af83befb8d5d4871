/*
 * Stands in for the device's consumer IR service in Robolectric tests. install builds an instance,
 * registers it as the binder behind Context.CONSUMER_IR_SERVICE so the app's ConsumerIrManager
 * calls land here, and returns it so the test can read what was sent. transmit appends to carriers
 * and patterns together, so index i of one list always matches index i of the other.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.content.Context;
import android.hardware.IConsumerIrService;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's IR emitter: registered as the consumer IR system service, it records every pattern
 * the real ConsumerIrManager hands it. Remove it after each test (the registry is static).
 */
public class FakeIrService extends IConsumerIrService.Stub {
    /**
     * Answered back by hasIrEmitter; installing with false lets a test drive the app's no-emitter
     * path.
     */
    public final boolean hasEmitter;
    public final List<Integer> carriers = new ArrayList<>();
    public final List<int[]> patterns = new ArrayList<>();

    private FakeIrService(boolean hasEmitter) {
        this.hasEmitter = hasEmitter;
    }

    public static FakeIrService install(boolean hasEmitter) {
        FakeIrService fake = new FakeIrService(hasEmitter);
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, fake);
        return fake;
    }

    public static void remove() {
        Registry.remove(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        // As the host's service does: a slice of zero or less is refused.
        for (int slice : pattern) {
            // Any slice at or below zero throws before either list is touched, so a refused send
            // leaves both lists exactly as they were.
            if (slice <= 0) {
                throw new IllegalArgumentException("Non-positive IR slice");
            }
        }
        carriers.add(carrierFrequency);
        patterns.add(pattern);
    }

    @Override
    public int[] getCarrierFrequencies() {
        // The same two frequencies come back whatever hasEmitter is.
        return new int[]{30000, 60000};
    }

    /** Reaches the shadow's protected static map of added services. */
    private static class Registry extends ShadowServiceManager {
        static void remove(String name) {
            binderServices.remove(name);
        }
    }
}
