/*
 * Stand-in for the Roku ECP client's answer (outside code that no registry serves). parse() parses
 * the body of the request: query/icon/<id> gives the image bytes (ByteArrayOutputStream),
 * <device-info> a device (c.b.c.Device, its host set to the address asked), any other XML answer
 * (e.g. <active-app>) the List of its <app> elements (c.b.c.App).
 */
package c.b.b;

import android.util.Xml;

import c.b.c.App;
import c.b.c.Device;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EcpResponse {
    private final String host;
    private final String path;
    private final ByteArrayOutputStream body;

    EcpResponse(String host, String path, ByteArrayOutputStream body) {
        this.host = host;
        this.path = path;
        this.body = body;
    }

    public Object parse() throws IOException {
        if (path.startsWith("query/icon"))
            return body;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(body.toByteArray()), "UTF-8");
            parser.nextTag();
            if (parser.getName().equals("device-info")) {
                Device device = new Device();
                device.setHost(host);
                while (parser.nextTag() == XmlPullParser.START_TAG) {
                    String element = parser.getName();
                    device.set(element, parser.nextText());
                }
                return device;
            }
            List<App> apps = new ArrayList<>();
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("app"))
                    apps.add(new App(parser.getAttributeValue(null, "id"), parser.nextText()));
            }
            return apps;
        } catch (XmlPullParserException e) {
            throw new IOException("ECP " + path + ": " + e.getMessage(), e);
        }
    }
}
