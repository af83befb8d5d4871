/*
 * Runs the network TV remote on the UI thread. ServiceDiscovery feeds the TV list while the
 * activity is started, and a tap opens a RemoteSession whose callbacks come back to this activity.
 * Key, text and pairing packets built by one PacketFactory go out through send(). The session
 * field names the one live connection, and every callback first checks that it comes from that
 * session, so reports from a closed or replaced session change nothing. The code screen lives in
 * pairingFragment; it is shown on PAIRING_REQUIRED and removed through hidePairing on every
 * outcome.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.Utils.AppPreferences;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.Connecting_issues_Act;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery.ServiceDiscovery;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.discovery.ServiceInfo;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.pairing.PairingFragment;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session.BaseStreamCallback;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session.RemoteSession;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session.StatusInfo;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.remote.core.client.protocol.session.StreamController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Smart-TV remote: lists the TVs discovery finds, connects to the one tapped, pairs with the code
 * the TV shows (PairingFragment), then sends its keys. Every session callback shows on screen.
 */
public class MD_RemoteActivity extends AppCompatActivity implements PairingFragment.OnPairingListener, StatusInfo.StatusListener {

    /**
     * The DNS-SD service type passed to ServiceDiscovery; only TVs advertising it reach the list.
     */
    static final String SERVICE_TYPE = "_androidtvremote._tcp.";

    /**
     * Pairs of {view id, key code}; onCreate gives each view a click that sends its code. A new
     * button needs one pair here and a view with that id in activity_md_remote, or findViewById
     * returns null.
     */
    private static final int[][] KEYS = {
            {R.id.key_power, KeyEvent.KEYCODE_POWER}, {R.id.key_vol_up, KeyEvent.KEYCODE_VOLUME_UP},
            {R.id.key_vol_down, KeyEvent.KEYCODE_VOLUME_DOWN}, {R.id.key_mute, KeyEvent.KEYCODE_VOLUME_MUTE},
            {R.id.key_ch_up, KeyEvent.KEYCODE_CHANNEL_UP}, {R.id.key_ch_down, KeyEvent.KEYCODE_CHANNEL_DOWN},
            {R.id.key_up, KeyEvent.KEYCODE_DPAD_UP}, {R.id.key_down, KeyEvent.KEYCODE_DPAD_DOWN},
            {R.id.key_left, KeyEvent.KEYCODE_DPAD_LEFT}, {R.id.key_right, KeyEvent.KEYCODE_DPAD_RIGHT},
            {R.id.key_ok, KeyEvent.KEYCODE_DPAD_CENTER}, {R.id.key_back, KeyEvent.KEYCODE_BACK},
            {R.id.key_home, KeyEvent.KEYCODE_HOME},
            {R.id.key_0, KeyEvent.KEYCODE_0}, {R.id.key_1, KeyEvent.KEYCODE_1}, {R.id.key_2, KeyEvent.KEYCODE_2},
            {R.id.key_3, KeyEvent.KEYCODE_3}, {R.id.key_4, KeyEvent.KEYCODE_4}, {R.id.key_5, KeyEvent.KEYCODE_5},
            {R.id.key_6, KeyEvent.KEYCODE_6}, {R.id.key_7, KeyEvent.KEYCODE_7}, {R.id.key_8, KeyEvent.KEYCODE_8},
            {R.id.key_9, KeyEvent.KEYCODE_9}};

    /**
     * One factory serves every session and is also handed to each session's stream callback.
     */
    private final PacketFactory packets = new PacketFactory();
    /**
     * tvs and tvNames hold the same TVs at the same positions and change only on the UI thread, so
     * a row position from the list indexes tvs.
     */
    private final List<ServiceInfo> tvs = new ArrayList<>();
    private ArrayAdapter<CharSequence> tvNames;
    private ServiceDiscovery discovery;
    private RemoteSession session;
    private PairingFragment pairingFragment;
    private TextView statusView;
    private TextView infoView;
    private TextView completionsView;
    private View textPanel;
    private EditText textInput;
    private ProgressBar levelBar;

    /** Discovery calls come from its own threads. */
    private final ServiceDiscovery.DiscoveryListener tvListener = new ServiceDiscovery.DiscoveryListener() {
        @Override
        public void onServiceAdded(final ServiceInfo tv) {
            runOnUiThread(() -> {
                // The same TV may be reported more than once.
                if (!tvs.contains(tv)) {
                    tvs.add(tv);
                    tvNames.add(tv.getName());
                }
            });
        }

        @Override
        public void onServiceRemoved(final ServiceInfo tv) {
            runOnUiThread(() -> {
                // Removing by the same index from both lists keeps them aligned; a TV that is not
                // listed is ignored.
                int index = tvs.indexOf(tv);
                if (index >= 0) {
                    tvs.remove(index);
                    tvNames.remove(tvNames.getItem(index));
                }
            });
        }

        @Override
        public void onStarted() {
            runOnUiThread(() -> statusView.setText(R.string.remote_searching));
        }

        @Override
        public void onStartFailed(final int code) {
            runOnUiThread(() -> statusView.setText(getString(R.string.remote_search_failed, code)));
        }

        @Override
        public void onStopped() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_md_remote);
        statusView = findViewById(R.id.tv_status);
        infoView = findViewById(R.id.tv_info);
        completionsView = findViewById(R.id.tv_completions);
        textPanel = findViewById(R.id.text_panel);
        textInput = findViewById(R.id.et_tv_text);
        levelBar = findViewById(R.id.pb_voice_level);

        tvNames = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView tvList = findViewById(R.id.tv_list);
        tvList.setAdapter(tvNames);
        tvList.setOnItemClickListener((parent, view, position, id) -> connect(tvs.get(position)));

        for (final int[] key : KEYS) {
            // key is a fresh final variable on each pass, so each listener keeps its own pair.
            findViewById(key[0]).setOnClickListener(v -> send(packets.key(key[1])));
        }
        findViewById(R.id.btn_send_text).setOnClickListener(v -> {
            // Sends the box's whole text, then hides the panel until the TV asks again through
            // onEditorInfo.
            send(packets.text(textInput.getText().toString()));
            textPanel.setVisibility(View.GONE);
        });
        findViewById(R.id.btn_help).setOnClickListener(v ->
                startActivity(new Intent(this, Connecting_issues_Act.class).putExtra("isFromCoreRemote", true)));

        // Created once here; it is started and stopped with the activity in onStart and onStop.
        discovery = ServiceDiscovery.create(this, SERVICE_TYPE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stop() in onStop, so searching runs only while the activity is started.
        discovery.start(tvListener, new Handler(Looper.getMainLooper()));
    }

    @Override
    protected void onStop() {
        discovery.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared after close, so late callbacks from this session fail the identity
        // check.
        if (session != null) {
            session.close();
            session = null;
        }
        super.onDestroy();
    }

    private void connect(ServiceInfo tv) {
        // Only one session exists at a time: the old one is closed and replaced, so its later
        // callbacks no longer match session and are dropped.
        if (session != null) {
            session.close();
        }
        // Otherwise a code screen opened for the previous TV would stay up for the new one.
        hidePairing();
        android.net.Uri uri = tv.getUri();
        session = new RemoteSession(uri.getHost(), uri.getPort());
        // This activity is the listener; the empty braces make an anonymous subclass of
        // BaseStreamCallback.
        session.connect(new BaseStreamCallback(session, this, new StreamController(), packets) {
        });
        // Set after connect(), so a later onOpen or onFailure overwrites it.
        statusView.setText(getString(R.string.remote_connecting, tv.getName()));
    }

    private void send(byte[] packet) {
        // Key presses with no session do nothing.
        if (session != null) {
            session.send(packet);
        }
    }

    private void hidePairing() {
        if (pairingFragment != null) {
            PairingFragment fragment = pairingFragment;
            pairingFragment = null;
            // Removed by the activity, not left by the user: its onPause must not cancel.
            fragment.okClicked = true;
            // commitAllowingStateLoss is used because session callbacks can arrive after the state
            // is saved, when a plain commit throws IllegalStateException.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onPairingSubmitted(String pin) {
        // A null pin is sent as an empty code.
        send(packets.pairingCode(pin == null ? "" : pin));
        statusView.setText(R.string.remote_checking_code);
    }

    /** Also called when the code screen is left without OK: the attempt and its connection go. */
    @Override
    public void onPairingCancelled() {
        if (session != null) {
            // The cancel packet goes out before close, while the connection is still open.
            session.send(packets.pairingCancel());
            session.close();
            session = null;
        }
        hidePairing();
        statusView.setText(R.string.remote_pairing_cancelled);
    }

    /** Shows text only for the current session; a closed one may still report. */
    private void status(RemoteSession from, String text) {
        // An identity check, not equals: after a reconnect the old session's onClose finds session
        // pointing at the new one and is dropped.
        if (from == session) {
            statusView.setText(text);
        }
    }

    private void info(RemoteSession from, String text) {
        if (from == session) {
            infoView.setText(text);
        }
    }

    @Override
    public void onOpen(RemoteSession s) {
        status(s, getString(R.string.remote_connected));
    }

    @Override
    public void onClose(RemoteSession s) {
        status(s, getString(R.string.remote_disconnected));
    }

    @Override
    public void onFailure(RemoteSession s) {
        status(s, getString(R.string.remote_no_connection));
    }

    @Override
    public void onError(RemoteSession s, Exception exception) {
        status(s, getString(R.string.remote_error, exception.getMessage()));
    }

    @Override
    public void onStatus(RemoteSession s, int status, Bundle info) {
        if (s != session) {
            return;
        }
        // hidePairing first marks any earlier code screen as removed by the activity, so its
        // removal cannot cancel this new attempt; replace then puts the new fragment into the
        // container.
        if (status == StatusInfo.PAIRING_REQUIRED) {
            hidePairing();
            pairingFragment = new PairingFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.pairing_container, pairingFragment).commitAllowingStateLoss();
            statusView.setText(R.string.remote_enter_code);
        } else {
            // Any other status is shown as its number.
            infoView.setText(getString(R.string.remote_status, status));
        }
    }

    @Override
    public void onReady(RemoteSession s) {
        if (s != session) {
            return;
        }
        hidePairing();
        // Saved only once the session is ready, after pairing has succeeded.
        AppPreferences.getInstance(this).setPasswordConnected(true);
        statusView.setText(R.string.remote_ready);
        // The TV may ask for a voice stream from now on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onFail(RemoteSession s) {
        if (s != session) {
            return;
        }
        hidePairing();
        // failCode, failReason and connectionInfo are read from the failed session itself.
        statusView.setText(getString(R.string.remote_failed, s.failCode, s.failReason, s.connectionInfo));
    }

    @Override
    public void onProgress(RemoteSession s, int progress) {
        info(s, getString(R.string.remote_progress, progress));
    }

    @Override
    public void onStop(RemoteSession s) {
        status(s, getString(R.string.remote_stopped));
        // The session closes next; its onClose need not replace this.
        if (s == session) {
            // With session cleared, status() drops this session's onClose, so the stopped text
            // stays, and send() does nothing until a TV is tapped again.
            session = null;
        }
    }

    @Override
    public void onMessage(RemoteSession s, String command, Map<String, String> params, byte[] data) {
        // Parameters are appended only when present, in the map's toString form; for a standard
        // map, command "x" with a=1 shows "x {a=1}".
        info(s, getString(R.string.remote_message, command + (params.isEmpty() ? "" : " " + params)));
    }

    @Override
    public void onEvent(RemoteSession s, ControlMessage event) {
        info(s, getString(R.string.remote_event, event.code, event.text));
    }

    @Override
    public void onState(RemoteSession s, boolean on) {
        info(s, getString(on ? R.string.remote_state_on : R.string.remote_state_off));
    }

    @Override
    public void onCount(RemoteSession s, int size) {
        info(s, getString(R.string.remote_count, size));
    }

    @Override
    public void onCompletions(RemoteSession s, CompletionInfo[] completions) {
        List<CharSequence> texts = new ArrayList<>();
        // The texts are gathered before the session check, so a stale session's list is built and
        // then dropped.
        for (CompletionInfo completion : completions) {
            texts.add(completion.getText());
        }
        if (s == session) {
            completionsView.setText(getString(R.string.remote_completions, TextUtils.join(", ", texts)));
        }
    }

    /** The TV asks for text: a text box with the TV's text, whose text goes back with Send. */
    @Override
    public void onEditorInfo(RemoteSession s, EditorInfo editorInfo, boolean queryText, ExtractedText content) {
        if (s != session) {
            return;
        }
        // The hint and current text come from the TV's editor, so the user edits what the TV
        // already holds.
        textInput.setHint(editorInfo.hintText);
        textInput.setText(content.text);
        textPanel.setVisibility(View.VISIBLE);
        textInput.requestFocus();
    }

    @Override
    public void onStreamConfigured(RemoteSession s) {
        info(s, getString(R.string.remote_voice_on));
    }

    @Override
    public void onStreamLevel(RemoteSession s, int level) {
        if (s == session) {
            // The level goes straight into the bar, whose range comes from the layout.
            levelBar.setProgress(level);
        }
    }

    @Override
    public void onStreamEnded(RemoteSession s) {
        // A session the TV stopped reports its stream's end after onStop cleared it.
        if (s == session || session == null) {
            // Clears the voice state and returns the bar to 0.
            infoView.setText(R.string.remote_voice_off);
            levelBar.setProgress(0);
        }
    }
}
