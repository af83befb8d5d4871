/*
 * Extends the library Device with a nullable customName and adds a factory that turns any Device
 * into this subclass. The factory builds an empty instance and copies the source's properties one
 * by one, leaving customName null. Callers therefore convert first and then set customName on the
 * result.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.device

import c.b.c.Device

class RokuDevice : Device() {


    /**
     * Starts null and stays null after fromDevice, since no source Device carries a value for it;
     * only code holding a RokuDevice can set it.
     */
    var customName : String? = null

    
    companion object {
        /**
         * Builds a new RokuDevice from any Device, so callers get the subclass that carries
         * customName. Each value is read from the source and passed to the new device.
         */
        fun fromDevice(jakuDevice: Device): RokuDevice {
            // Built with the no-argument constructor, so any Device property not assigned below
            // keeps the default of a new instance instead of the source's value.
            val device = RokuDevice()
            device.host = jakuDevice.host
            device.softwareVersion = jakuDevice.softwareVersion
            device.serialNumber = jakuDevice.serialNumber
            device.country = jakuDevice.country
            device.udn = jakuDevice.udn
            device.isStick = jakuDevice.isStick
            device.headphonesConnected = jakuDevice.headphonesConnected
            device.vendorName = jakuDevice.vendorName
            device.defaultDeviceName = jakuDevice.defaultDeviceName
            device.isTv = jakuDevice.isTv
            device.timeZone = jakuDevice.timeZone
            device.networkName = jakuDevice.networkName
            device.modelRegion = jakuDevice.modelRegion
            device.modelNumber = jakuDevice.modelNumber
            device.friendlyDeviceName = jakuDevice.friendlyDeviceName
            device.advertisingId = jakuDevice.advertisingId
            device.friendlyModelName = jakuDevice.friendlyModelName
            device.secureDevice = jakuDevice.secureDevice
            device.softwareBuild = jakuDevice.softwareBuild
            device.locale = jakuDevice.locale
            device.searchEnabled = jakuDevice.searchEnabled
            device.notificationsEnabled = jakuDevice.notificationsEnabled
            device.networkType = jakuDevice.networkType
            device.canUseWifiExtender = jakuDevice.canUseWifiExtender
            device.supportsFindRemote = jakuDevice.supportsFindRemote
            device.modelName = jakuDevice.modelName
            device.userDeviceName = jakuDevice.userDeviceName
            device.keyedDeveloperId = jakuDevice.keyedDeveloperId
            device.language = jakuDevice.language
            device.powerMode = jakuDevice.powerMode
            device.developerEnabled = jakuDevice.developerEnabled
            device.ethernetMac = jakuDevice.ethernetMac
            device.deviceId = jakuDevice.deviceId
            // The result is a separate object from jakuDevice, so setting customName on it does
            // not change the source device.
            return device
        }
    }
}
