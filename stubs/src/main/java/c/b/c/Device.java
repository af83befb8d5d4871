/*
 * Stand-in for the Roku ECP client's device model (outside code that no registry serves): one
 * player as its /query/device-info answer describes it, plus the ECP base URL it was found at.
 * Only the members the project calls: a getter and a setter for each element.
 * Devices are told apart by the serial number.
 */
package c.b.c;

public class Device {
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

    public String getAdvertisingId() { return advertisingId; }
    public void setAdvertisingId(String value) { advertisingId = value; }
    public String getCanUseWifiExtender() { return canUseWifiExtender; }
    public void setCanUseWifiExtender(String value) { canUseWifiExtender = value; }
    public String getCountry() { return country; }
    public void setCountry(String value) { country = value; }
    public String getDefaultDeviceName() { return defaultDeviceName; }
    public void setDefaultDeviceName(String value) { defaultDeviceName = value; }
    public String getDeveloperEnabled() { return developerEnabled; }
    public void setDeveloperEnabled(String value) { developerEnabled = value; }
    public String getHost() { return host; }
    public void setHost(String value) { host = value; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String value) { deviceId = value; }
    public String getEthernetMac() { return ethernetMac; }
    public void setEthernetMac(String value) { ethernetMac = value; }
    public String getSupportsFindRemote() { return supportsFindRemote; }
    public void setSupportsFindRemote(String value) { supportsFindRemote = value; }
    public String getFriendlyDeviceName() { return friendlyDeviceName; }
    public void setFriendlyDeviceName(String value) { friendlyDeviceName = value; }
    public String getFriendlyModelName() { return friendlyModelName; }
    public void setFriendlyModelName(String value) { friendlyModelName = value; }
    public String getHeadphonesConnected() { return headphonesConnected; }
    public void setHeadphonesConnected(String value) { headphonesConnected = value; }
    public String getIsStick() { return isStick; }
    public void setIsStick(String value) { isStick = value; }
    public String getIsTv() { return isTv; }
    public void setIsTv(String value) { isTv = value; }
    public String getKeyedDeveloperId() { return keyedDeveloperId; }
    public void setKeyedDeveloperId(String value) { keyedDeveloperId = value; }
    public String getLanguage() { return language; }
    public void setLanguage(String value) { language = value; }
    public String getLocale() { return locale; }
    public void setLocale(String value) { locale = value; }
    public String getModelName() { return modelName; }
    public void setModelName(String value) { modelName = value; }
    public String getModelNumber() { return modelNumber; }
    public void setModelNumber(String value) { modelNumber = value; }
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String value) { serialNumber = value; }
    public String getModelRegion() { return modelRegion; }
    public void setModelRegion(String value) { modelRegion = value; }
    public String getNetworkName() { return networkName; }
    public void setNetworkName(String value) { networkName = value; }
    public String getNetworkType() { return networkType; }
    public void setNetworkType(String value) { networkType = value; }
    public String getNotificationsEnabled() { return notificationsEnabled; }
    public void setNotificationsEnabled(String value) { notificationsEnabled = value; }
    public String getPowerMode() { return powerMode; }
    public void setPowerMode(String value) { powerMode = value; }
    public String getSearchEnabled() { return searchEnabled; }
    public void setSearchEnabled(String value) { searchEnabled = value; }
    public String getSecureDevice() { return secureDevice; }
    public void setSecureDevice(String value) { secureDevice = value; }
    public String getSoftwareBuild() { return softwareBuild; }
    public void setSoftwareBuild(String value) { softwareBuild = value; }
    public String getSoftwareVersion() { return softwareVersion; }
    public void setSoftwareVersion(String value) { softwareVersion = value; }
    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String value) { timeZone = value; }
    public String getUdn() { return udn; }
    public void setUdn(String value) { udn = value; }
    public String getUserDeviceName() { return userDeviceName; }
    public void setUserDeviceName(String value) { userDeviceName = value; }
    public String getVendorName() { return vendorName; }
    public void setVendorName(String value) { vendorName = value; }

    /** Fills the field of one device-info element (used by the client's parser). */
    public void set(String element, String value) {
        switch (element) {
            case "advertising-id": setAdvertisingId(value); break;
            case "can-use-wifi-extender": setCanUseWifiExtender(value); break;
            case "country": setCountry(value); break;
            case "default-device-name": setDefaultDeviceName(value); break;
            case "developer-enabled": setDeveloperEnabled(value); break;
            case "device-id": setDeviceId(value); break;
            case "ethernet-mac": setEthernetMac(value); break;
            case "supports-find-remote": setSupportsFindRemote(value); break;
            case "friendly-device-name": setFriendlyDeviceName(value); break;
            case "friendly-model-name": setFriendlyModelName(value); break;
            case "headphones-connected": setHeadphonesConnected(value); break;
            case "is-stick": setIsStick(value); break;
            case "is-tv": setIsTv(value); break;
            case "keyed-developer-id": setKeyedDeveloperId(value); break;
            case "language": setLanguage(value); break;
            case "locale": setLocale(value); break;
            case "model-name": setModelName(value); break;
            case "model-number": setModelNumber(value); break;
            case "serial-number": setSerialNumber(value); break;
            case "model-region": setModelRegion(value); break;
            case "network-name": setNetworkName(value); break;
            case "network-type": setNetworkType(value); break;
            case "notifications-enabled": setNotificationsEnabled(value); break;
            case "power-mode": setPowerMode(value); break;
            case "search-enabled": setSearchEnabled(value); break;
            case "secure-device": setSecureDevice(value); break;
            case "software-build": setSoftwareBuild(value); break;
            case "software-version": setSoftwareVersion(value); break;
            case "time-zone": setTimeZone(value); break;
            case "udn": setUdn(value); break;
            case "user-device-name": setUserDeviceName(value); break;
            case "vendor-name": setVendorName(value); break;
            default: break;
        }
    }
}
