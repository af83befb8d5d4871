/*
 * Stand-in for the Roku ECP client's device model (outside code that no registry serves): one
 * player as its /query/device-info answer describes it, plus the ECP base URL it was found at.
 * Only the members the project calls, under the names it calls them: each getter has its setter.
 * Devices are told apart by t(), the serial number.
 */
package c.b.c;

public class b_2 {
    private String advertisingId; // <advertising-id>
    private String canUseWifiExtender; // <can-use-wifi-extender>
    private String country; // <country>
    private String defaultDeviceName; // <default-device-name>
    private String developerEnabled; // <developer-enabled>
    private String host; // ECP base URL, e.g. http://192.168.1.20:8060/
    private String deviceId; // <device-id>
    private String ethernetMac; // <ethernet-mac>
    private String supportsFindRemote; // <supports-find-remote>
    private String friendlyDeviceName; // <friendly-device-name>
    private String friendlyModelName; // <friendly-model-name>
    private String headphonesConnected; // <headphones-connected>
    private String isStick; // <is-stick>
    private String isTv; // <is-tv>
    private String keyedDeveloperId; // <keyed-developer-id>
    private String language; // <language>
    private String locale; // <locale>
    private String modelName; // <model-name>
    private String modelNumber; // <model-number>
    private String serialNumber; // <serial-number>
    private String modelRegion; // <model-region>
    private String networkName; // <network-name>
    private String networkType; // <network-type>
    private String notificationsEnabled; // <notifications-enabled>
    private String powerMode; // <power-mode>
    private String searchEnabled; // <search-enabled>
    private String secureDevice; // <secure-device>
    private String softwareBuild; // <software-build>
    private String softwareVersion; // <software-version>
    private String timeZone; // <time-zone>
    private String udn; // <udn>
    private String userDeviceName; // <user-device-name>
    private String vendorName; // <vendor-name>

    public String a() { return advertisingId; }
    public void H(String value) { advertisingId = value; }
    public String b() { return canUseWifiExtender; }
    public void I(String value) { canUseWifiExtender = value; }
    public String c() { return country; }
    public void J(String value) { country = value; }
    public String d() { return defaultDeviceName; }
    public void K(String value) { defaultDeviceName = value; }
    public String e() { return developerEnabled; }
    public void L(String value) { developerEnabled = value; }
    public String f() { return host; }
    public void M(String value) { host = value; }
    public String g() { return deviceId; }
    public void N(String value) { deviceId = value; }
    public String h() { return ethernetMac; }
    public void O(String value) { ethernetMac = value; }
    public String i() { return supportsFindRemote; }
    public void P(String value) { supportsFindRemote = value; }
    public String j() { return friendlyDeviceName; }
    public void Q(String value) { friendlyDeviceName = value; }
    public String k() { return friendlyModelName; }
    public void R(String value) { friendlyModelName = value; }
    public String l() { return headphonesConnected; }
    public void S(String value) { headphonesConnected = value; }
    public String m() { return isStick; }
    public void T(String value) { isStick = value; }
    public String n() { return isTv; }
    public void U(String value) { isTv = value; }
    public String o() { return keyedDeveloperId; }
    public void V(String value) { keyedDeveloperId = value; }
    public String p() { return language; }
    public void W(String value) { language = value; }
    public String q() { return locale; }
    public void X(String value) { locale = value; }
    public String r() { return modelName; }
    public void Y(String value) { modelName = value; }
    public String s() { return modelNumber; }
    public void Z(String value) { modelNumber = value; }
    public String t() { return serialNumber; }
    public void a0(String value) { serialNumber = value; }
    public String u() { return modelRegion; }
    public void b0(String value) { modelRegion = value; }
    public String v() { return networkName; }
    public void c0(String value) { networkName = value; }
    public String w() { return networkType; }
    public void d0(String value) { networkType = value; }
    public String x() { return notificationsEnabled; }
    public void e0(String value) { notificationsEnabled = value; }
    public String y() { return powerMode; }
    public void f0(String value) { powerMode = value; }
    public String z() { return searchEnabled; }
    public void g0(String value) { searchEnabled = value; }
    public String A() { return secureDevice; }
    public void h0(String value) { secureDevice = value; }
    public String B() { return softwareBuild; }
    public void i0(String value) { softwareBuild = value; }
    public String C() { return softwareVersion; }
    public void j0(String value) { softwareVersion = value; }
    public String D() { return timeZone; }
    public void k0(String value) { timeZone = value; }
    public String E() { return udn; }
    public void l0(String value) { udn = value; }
    public String F() { return userDeviceName; }
    public void m0(String value) { userDeviceName = value; }
    public String G() { return vendorName; }
    public void n0(String value) { vendorName = value; }

    /** Fills the field of one device-info element (used by the client's parser). */
    public void set(String element, String value) {
        switch (element) {
            case "advertising-id": H(value); break;
            case "can-use-wifi-extender": I(value); break;
            case "country": J(value); break;
            case "default-device-name": K(value); break;
            case "developer-enabled": L(value); break;
            case "device-id": N(value); break;
            case "ethernet-mac": O(value); break;
            case "supports-find-remote": P(value); break;
            case "friendly-device-name": Q(value); break;
            case "friendly-model-name": R(value); break;
            case "headphones-connected": S(value); break;
            case "is-stick": T(value); break;
            case "is-tv": U(value); break;
            case "keyed-developer-id": V(value); break;
            case "language": W(value); break;
            case "locale": X(value); break;
            case "model-name": Y(value); break;
            case "model-number": Z(value); break;
            case "serial-number": a0(value); break;
            case "model-region": b0(value); break;
            case "network-name": c0(value); break;
            case "network-type": d0(value); break;
            case "notifications-enabled": e0(value); break;
            case "power-mode": f0(value); break;
            case "search-enabled": g0(value); break;
            case "secure-device": h0(value); break;
            case "software-build": i0(value); break;
            case "software-version": j0(value); break;
            case "time-zone": k0(value); break;
            case "udn": l0(value); break;
            case "user-device-name": m0(value); break;
            case "vendor-name": n0(value); break;
            default: break;
        }
    }
}
