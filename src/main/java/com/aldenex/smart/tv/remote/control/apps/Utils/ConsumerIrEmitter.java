/*
 * InfraredEmitter backed by the platform ConsumerIrManager. When the service is unavailable, each
 * method acts as if there were no emitter.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ConsumerIrEmitter extends InfraredEmitter {
    private ConsumerIrManager irManager;

    public ConsumerIrEmitter(Context context) {
        try {
            // A thrown lookup leaves irManager null, as does a null return. Every method checks it
            // and then returns null frequencies or false, or skips transmission.
            irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        } catch (Exception e) {
            irManager = null;
        }
    }

    @Override
    public ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return irManager != null ? irManager.getCarrierFrequencies() : null;
    }

    @Override
    public boolean hasIrEmitter() {
        return irManager != null && irManager.hasIrEmitter();
    }

    @Override
    public void transmit(int carrierFrequency, int[] pattern) {
        if (irManager != null) {
            irManager.transmit(carrierFrequency, pattern);
        }
    }
}
