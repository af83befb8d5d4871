/*
 * Stand-in for the Roku ECP client's request (outside code that no registry serves): one ECP GET
 * (e.g. "query/device-info", "query/active-app", "query/icon/12") to a player's ECP base URL,
 * the LOCATION its SSDP answer gave (port 8060 on a real player). send() sends it over HTTP.
 * A player that does not answer at that address (connection refused, no route) is reported as
 * UnknownHostException, the "host not found" the callers rescan on, wherever in the request it
 * surfaces.
 */
package c.b.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;

public class EcpRequest {
    private final String host;
    private final String path;

    public EcpRequest(String host, String path) {
        this.host = host;
        this.path = path;
    }

    public EcpResponse send() throws IOException {
        String url = (host.endsWith("/") ? host : host + "/") + path;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("ECP " + path + ": HTTP " + connection.getResponseCode());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; )
                    body.write(buffer, 0, n);
            }
            return new EcpResponse(host, path, body);
        } catch (ConnectException | NoRouteToHostException e) {
            // Where a kept-alive connection is reused, a refused new one surfaces from getResponseCode.
            UnknownHostException notFound = new UnknownHostException("host not found: " + host);
            notFound.initCause(e);
            throw notFound;
        } finally {
            connection.disconnect();
        }
    }
}
