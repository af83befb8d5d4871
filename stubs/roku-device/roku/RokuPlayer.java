/*
 * Stand-in for Roku players (devices; see the README): one SSDP responder on loopback that answers
 * an M-SEARCH for roku:ecp with a unicast reply per player (LOCATION: http://127.0.0.1:<port>/),
 * and per player an ECP server on loopback answering GET /query/device-info, /query/active-app
 * and /query/icon/<app id> from the description it was started with.
 *
 * A description is "key=value;key=value...": every key but active-app is a device-info element
 * (serial-number, user-device-name, model-name, software-version, ...); active-app is "<id>:<name>",
 * or just "<name>" for the home screen. The icon of the active app is a 16x16 PNG of one colour.
 *
 * Run:  java stubs/roku-device/roku/RokuPlayer.java <ssdp port> "<description>" ["<description>" ...]
 * Tests start it in-process: new RokuPlayer(0, descriptions...), ssdpPort(), location(i), close().
 */
package roku;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class RokuPlayer implements Closeable {
    private final DatagramSocket ssdp;
    private final List<HttpServer> servers = new ArrayList<>();
    private final List<String> replies = new ArrayList<>();

    public RokuPlayer(int ssdpPort, String... descriptions) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // A unicast socket on loopback that joins no multicast group, so only searches sent
        // straight to this port reach it, unlike a real player, which answers searches sent to the
        // SSDP multicast group.
        ssdp = new DatagramSocket(new InetSocketAddress(loopback, ssdpPort));
        for (String description : descriptions) {
            Map<String, String> info = new LinkedHashMap<>();
            for (String pair : description.split(";"))
                info.put(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
            HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            server.createContext("/", exchange -> answer(exchange, info));
            server.start();
            servers.add(server);
            replies.add("HTTP/1.1 200 OK\r\nCache-Control: max-age=3600\r\nST: roku:ecp\r\n"
                    + "USN: uuid:roku:ecp:" + info.get("serial-number") + "\r\n"
                    + "LOCATION: " + location(servers.size() - 1) + "\r\n\r\n");
        }
        Thread thread = new Thread(this::answerSearches, "roku-ssdp");
        thread.setDaemon(true);
        thread.start();
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    /** The ECP address of the player started from the i-th description. */
    public String location(int i) {
        return "http://127.0.0.1:" + servers.get(i).getAddress().getPort() + "/";
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket search = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(search);
                String text = new String(buffer, 0, search.getLength(), StandardCharsets.US_ASCII);
                if (!text.startsWith("M-SEARCH") || !text.contains("roku:ecp"))
                    continue;
                for (String reply : replies) {
                    byte[] bytes = reply.getBytes(StandardCharsets.US_ASCII);
                    ssdp.send(new DatagramPacket(bytes, bytes.length, search.getSocketAddress()));
                }
            } catch (IOException e) {
                // closed: the loop ends
            }
        }
    }

    private static void answer(HttpExchange exchange, Map<String, String> info) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String active = info.getOrDefault("active-app", "Roku");
        String activeId = active.contains(":") ? active.substring(0, active.indexOf(':')) : null;
        byte[] body = null;
        String type = "text/xml; charset=utf-8";
        if (path.equals("/query/device-info")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n");
            info.forEach((key, value) -> {
                if (!key.equals("active-app"))
                    xml.append("\t<").append(key).append('>').append(escape(value)).append("</").append(key).append(">\n");
            });
            body = xml.append("</device-info>\n").toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/query/active-app")) {
            String app = activeId == null ? "<app>" + escape(active) + "</app>"
                    : "<app id=\"" + escape(activeId) + "\" type=\"appl\">" + escape(active.substring(active.indexOf(':') + 1)) + "</app>";
            body = ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<active-app>\n\t" + app + "\n</active-app>\n")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (activeId != null && path.equals("/query/icon/" + activeId)) {
            // Every pixel gets one colour derived from the app id, unlike a real player, which
            // returns the app's own icon image.
            BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++)
                for (int y = 0; y < 16; y++)
                    icon.setRGB(x, y, Color.HSBtoRGB((activeId.hashCode() % 360) / 360f, 0.8f, 0.9f));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(icon, "png", png);
            body = png.toByteArray();
            type = "image/png";
        }
        // Any other path, including the keypress and launch commands a real player accepts, gets
        // 404 here.
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public void close() {
        ssdp.close();
        for (HttpServer server : servers)
            server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String[] descriptions = new String[args.length - 1];
        System.arraycopy(args, 1, descriptions, 0, descriptions.length);
        RokuPlayer player = new RokuPlayer(Integer.parseInt(args[0]), descriptions);
        System.out.println("SSDP on 127.0.0.1:" + player.ssdpPort());
        for (int i = 0; i < descriptions.length; i++)
            System.out.println(player.location(i) + "  " + descriptions[i]);
    }
}
