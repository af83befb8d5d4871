package standin.androidtv;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Stand-in for an Android TV (a device), so the app's smart-TV remote can run without one. It
 * listens on loopback only, announces itself with jmDNS bound to the loopback interface (service
 * "_androidtvremote._tcp.local."), asks each new connection for a pairing code and checks the one
 * it gets, logs every packet it receives (keys, text, voice-stream packets) and sends any message
 * kind the app reads.
 * <p>
 * Wire format (the app's PacketFactory describes the same): each frame is a 4-byte big-endian
 * length of the rest, a kind byte, then fields in java.io.DataOutput form (string: writeUTF; map:
 * int count then key/value strings; list: int count then strings).
 * Remote to TV: 1 CODE string, 2 CANCEL, 3 KEY int, 4 TEXT string, 5 STREAM_CONFIG int, int, int,
 * 6 STREAM_DATA bytes, 7 STREAM_END. TV to remote: 20 STATUS int, map (status 1: a code is
 * needed), 21 READY, 22 FAIL int, string, 23 PROGRESS int, 24 STOP, 25 MESSAGE string, map, bytes,
 * 26 EVENT int, string, 27 STATE boolean, 28 COUNT int, 29 COMPLETIONS list, 30 EDITOR int
 * inputType, string hint, boolean queryText, string text, boolean sharedStyle, 31 START_STREAM,
 * 32 STOP_STREAM, 33 NOOP byte.
 * <p>
 * Run: java standin.androidtv.AndroidTvStandIn [port] (default 6466), then type commands, one a
 * line: status N | ready | fail CODE REASON | progress N | stop | message COMMAND | event CODE TEXT
 * | state on|off | count N | completions WORD... | editor HINT [TEXT] | stream start|stop | noop N.
 */
public final class AndroidTvStandIn implements Closeable {

    public static final String SERVICE_TYPE = "_androidtvremote._tcp.local.";
    public static final int CODE = 1, CANCEL = 2, KEY = 3, TEXT = 4, STREAM_CONFIG = 5, STREAM_DATA = 6, STREAM_END = 7;
    public static final int STATUS = 20, READY = 21, FAIL = 22, PROGRESS = 23, STOP = 24, MESSAGE = 25, EVENT = 26,
            STATE = 27, COUNT = 28, COMPLETIONS = 29, EDITOR = 30, START_STREAM = 31, STOP_STREAM = 32, NOOP = 33;
    private static final int PAIRING_REQUIRED = 1;

    /** What the TV received and did, newest last. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final String pairingCode;
    private JmDNS jmdns;
    private volatile OutputStream client;

    /** Port 0 picks a free one. */
    public AndroidTvStandIn(int port, String pairingCode) throws IOException {
        // Listens with a plain server socket, so frames travel unencrypted, unlike a real Android
        // TV remote service, which pairs and talks over TLS.
        this.server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        this.pairingCode = pairingCode;
        Thread acceptor = new Thread(this::accept, "tv-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Makes the TV findable by mDNS on the loopback interface. */
    public void announce(String name) throws IOException {
        jmdns = JmDNS.create(InetAddress.getLoopbackAddress(), "standin-tv");
        jmdns.registerService(ServiceInfo.create(SERVICE_TYPE, name, port(), "model=stand-in"));
    }

    /** Sends one frame to the connected remote; fields are Integer, String, Boolean, Byte, byte[], String[] or Map. */
    public synchronized void send(int kind, Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0);
        out.writeByte(kind);
        for (Object field : fields) {
            if (field instanceof Integer) {
                out.writeInt((Integer) field);
            } else if (field instanceof String) {
                out.writeUTF((String) field);
            } else if (field instanceof Boolean) {
                out.writeBoolean((Boolean) field);
            } else if (field instanceof Byte) {
                out.writeByte((Byte) field);
            } else if (field instanceof byte[]) {
                out.write((byte[]) field);
            } else if (field instanceof String[]) {
                out.writeInt(((String[]) field).length);
                for (String text : (String[]) field) {
                    out.writeUTF(text);
                }
            } else {
                Map<?, ?> map = (Map<?, ?>) field;
                out.writeInt(map.size());
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    out.writeUTF(String.valueOf(entry.getKey()));
                    out.writeUTF(String.valueOf(entry.getValue()));
                }
            }
        }
        byte[] frame = bytes.toByteArray();
        ByteBuffer.wrap(frame).putInt(frame.length - 4);
        if (client == null) {
            throw new IOException("No remote connected");
        }
        client.write(frame);
        client.flush();
    }

    @Override
    public void close() throws IOException {
        server.close();
        if (jmdns != null) {
            jmdns.close();
        }
    }

    private void log(String entry) {
        log.add(entry);
        System.out.println("TV: " + entry);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread session = new Thread(() -> serve(socket), "tv-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            client = s.getOutputStream();
            log("connected");
            System.out.println("TV: pairing code " + pairingCode);
            send(STATUS, PAIRING_REQUIRED, new LinkedHashMap<>());
            boolean paired = false;
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                DataInputStream body = new DataInputStream(new ByteArrayInputStream(frame, 1, frame.length - 1));
                switch (frame[0]) {
                    case CODE:
                        String code = body.readUTF();
                        paired = code.equals(pairingCode);
                        log((paired ? "paired with code " : "wrong code ") + code);
                        if (paired) {
                            send(READY);
                        } else {
                            send(FAIL, 1, "Wrong pairing code");
                        }
                        break;
                    case CANCEL:
                        log("pairing cancelled");
                        return;
                    case KEY:
                        log((paired ? "key " : "key refused, not paired: ") + body.readInt());
                        break;
                    case TEXT:
                        log("text " + body.readUTF());
                        break;
                    case STREAM_CONFIG:
                        log("stream config " + body.readInt() + " Hz, channels " + body.readInt() + ", format " + body.readInt());
                        break;
                    case STREAM_DATA:
                        log("stream data " + (frame.length - 1) + " bytes");
                        break;
                    case STREAM_END:
                        log("stream end");
                        break;
                    default:
                        log("unknown kind " + frame[0]);
                }
            }
        } catch (IOException e) {
            log("disconnected");
        }
    }

    public static void main(String[] args) throws IOException {
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        AndroidTvStandIn tv = new AndroidTvStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 6466, code);
        tv.announce("Stand-in TV");
        System.out.println("TV: listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + tv.port() + ", pairing code " + code);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            String rest = w.length > 2 ? String.join(" ", Arrays.copyOfRange(w, 2, w.length)) : "";
            try {
                switch (w[0]) {
                    case "status": tv.send(STATUS, Integer.parseInt(w[1]), new LinkedHashMap<>()); break;
                    case "ready": tv.send(READY); break;
                    case "fail": tv.send(FAIL, Integer.parseInt(w[1]), rest); break;
                    case "progress": tv.send(PROGRESS, Integer.parseInt(w[1])); break;
                    case "stop": tv.send(STOP); break;
                    case "message": tv.send(MESSAGE, w[1], new LinkedHashMap<>(), new byte[0]); break;
                    case "event": tv.send(EVENT, Integer.parseInt(w[1]), rest); break;
                    case "state": tv.send(STATE, w[1].equals("on")); break;
                    case "count": tv.send(COUNT, Integer.parseInt(w[1])); break;
                    case "completions": tv.send(COMPLETIONS, (Object) Arrays.copyOfRange(w, 1, w.length)); break;
                    case "editor": tv.send(EDITOR, 1, w[1], false, rest, false); break;
                    case "stream": tv.send(w[1].equals("start") ? START_STREAM : STOP_STREAM); break;
                    case "noop": tv.send(NOOP, Byte.parseByte(w[1])); break;
                    default: System.out.println("TV: unknown command " + w[0]);
                }
            } catch (IOException | RuntimeException e) {
                System.out.println("TV: " + e);
            }
        }
        tv.close();
    }
}
