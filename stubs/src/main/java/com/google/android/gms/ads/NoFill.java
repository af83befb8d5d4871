/*
 * Stand-in for Google Mobile Ads (no registry serves it): only the members the app calls.
 * Initialization completes; every ad load reports a failure with no fill.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** How this stand-in answers: on the main thread, after the caller returns, as the real SDK does. */
public final class NoFill {
    private NoFill() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Every ad request ends with no fill. */
    public static void report(Consumer<LoadAdError> onFailed) {
        post(() -> onFailed.accept(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.")));
    }
}
