/*
 * Passes client protocol callbacks on to a StatusListener by wrapping each one in a runnable given
 * to session.post, so listener code runs wherever the session runs posted work. A few callbacks
 * change session state first, on the calling thread, before posting: onCount resets the session,
 * onFail updates the connection, and onEditorInfo sets sharedStyle. startStream drives the
 * StreamController, sends each stream event to the session as a packet from PacketFactory, and
 * turns each data chunk into a smoothed level step for the listener. Most methods are final;
 * onProgress, onStatus, onMessage, onEvent, onState and postEvent can be overridden.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.ConnectionInfo;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.ControlMessage;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.PacketFactory;

import java.util.Map;

public abstract class BaseStreamCallback implements ClientCallback {

    private final StreamController controller;
    public final PacketFactory packets;
    public final RemoteSession session;
    public final StatusInfo.StatusListener listener;

    /**
     * Running baseline for the stream level, starting at 0.75 and updated on every data chunk. It
     * is public and is not reset when a new stream starts.
     */
    public float smoothedLevel  = 0.75f;

    protected BaseStreamCallback(RemoteSession session, StatusInfo.StatusListener listener,
                                 StreamController controller, PacketFactory packets) {
        this.session    = session;
        this.listener   = listener;
        this.controller = controller;
        this.packets    = packets;
    }

    @Override
    public void onProgress(final int progress) {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(session, progress);
            }
        });
    }

    @Override
    public final void onClose() {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onClose(session);
            }
        });
    }

    @Override
    public final void onStop() {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onStop(session);
                // close runs inside the posted runnable, after the listener has seen the stop.
                session.close();
            }
        });
    }

    @Override
    public void onStatus(final int status, final Bundle info) {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onStatus(session, status, info);
            }
        });
    }

    @Override
    public void postEvent(long delay, Object event) {
        // The event and delay go straight to the session without being wrapped in a listener call.
        session.postEvent(delay, event);
    }

    @Override
    public void onMessage(final String command, final Map<String, String> params, final byte[] data) {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onMessage(session, command, params, data);
            }
        });
    }

    @Override
    public final void startStream() {
        controller.start(new StreamController.StreamCallback() {
            @Override
            public void onStreamEnd() {
                // The packet is sent on the controller's calling thread before the listener call
                // is posted, so the listener always learns of the end after the packet has been
                // sent.
                session.send(packets.streamEnd());
                session.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStreamEnded(session);
                    }
                });
            }

            @Override
            public void onStreamConfig(final int w, final int h, final int format) {
                session.send(packets.streamConfig(w, h, format));
                session.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStreamConfigured(session);
                    }
                });
            }

            @Override
            public void onStreamData(byte[] data) {
                session.send(packets.streamData(data));

                // The level is measured over the whole chunk, from offset 0 to its length.
                final float level = Amplitude.measure(data, 0, data.length);
                // Running average of the level: rises slowly, falls faster
                if (smoothedLevel < level)
                    smoothedLevel = smoothedLevel * 0.999F + 0.001F * level;
                else
                    smoothedLevel = smoothedLevel * 0.95F  + 0.05F  * level;

                // The chunk level is divided by the baseline. For example, level 1.5 over baseline
                // 0.75 gives 2.0, which is about 3.01 dB. A zero baseline gives 0, and any ratio
                // up to 1e-6 is held at -120 dB so that log10(0) never returns negative infinity.
                float relativeLevel = smoothedLevel > 0.0f ? level / smoothedLevel : 0.0f;
                float decibels = relativeLevel > 1e-06 ? (float)Math.log10(relativeLevel) * 10.0f : -120.0f;
                final int energy = Amplitude.toStep(decibels);

                session.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStreamLevel(session, energy);
                    }
                });
            }
        });
    }

    @Override
    public void onEvent(final ControlMessage event) {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(session, event);
            }
        });
    }

    @Override
    public void onState(final boolean on) {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onState(session, on);
            }
        });
    }

    /**
     * These three callbacks ignore their argument, and because they are final, subclasses cannot
     * react to them.
     */
    @Override
    public final void  onNoop(byte id) {
    }

    @Override
    public final void  onSkip(byte id) {
    }

    @Override
    public final void  onIgnore(int  data) {
    }

    @Override
    public final void onOpen() {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onOpen(session);
            }
        });
    }

    @Override
    public final void onCount(final int size) {
        // The reset happens at once on the calling thread, before the listener's onCount is
        // posted.
        session.reset();

        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onCount(session, size);
            }
        });
    }

    @Override
    public final void onReady() {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onReady(session);
            }
        });
    }

    @Override
    public final void onFail(int code, String reason, ConnectionInfo status) {
        // The connection details are stored before the post, so they are already in place when the
        // listener's onFail runs.
        session.updateConnection(code, reason, status);

        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(session);
            }
        });
    }

    @Override
    public final void onFailure(Exception exception) {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(session);
            }
        });
    }

    @Override
    public final void stopStream() {
        // Stopping only tells the controller to stop; no listener call or packet is sent from
        // here.
        controller.stop();
    }

    @Override
    public final void onCompletions(final CompletionInfo  completions[]) {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onCompletions(session, completions);
            }
        });
    }

    @Override
    public final void onEditorInfo(final EditorInfo editorInfo, final boolean queryText,
                                   final ExtractedText content, final boolean sharedStyle) {
        // sharedStyle is set on the calling thread at once, not in the posted runnable, and it is
        // not passed to the listener.
        session.sharedStyle = sharedStyle;

        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onEditorInfo(session, editorInfo, queryText, content);
            }
        });
    }

    @Override
    public final void onError(final Exception exception) {
        session.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(session, exception);
            }
        });
    }

}
