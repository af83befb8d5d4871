package com.aldenex.smart.tv.remote.control.apps.Utils;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

/**
 * Picks an implementation by API level. Below KitKat, the result reports no emitter and transmits
 * nothing.
 */
public abstract class InfraredEmitter {
    public static InfraredEmitter create(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new ConsumerIrEmitter(context);
        }
        // Without ConsumerIrManager there is nothing to transmit with.
        return new InfraredEmitter() {
        };
    }

    /** The six remote pages that ask for getInstance get the same emitter create picks. */
    public static InfraredEmitter getInstance(Context context) { return create(context); }

    /**
     * By default there are no frequency ranges and no emitter, and transmit does nothing.
     */
    public ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return null;
    }

    public boolean hasIrEmitter() {
        return false;
    }

    public void transmit(int carrierFrequency, int[] pattern) {
    }
}
