package app.ui2

import app.device.DeviceConfiguration
import app.device.Platform

/** The device configuration that the app's start stores, for the code that describes the device to the backend. */
object AppInfo {
    /**
     * Reading any accessor before config is set throws UninitializedPropertyAccessException.
     */
    lateinit var config: DeviceConfiguration

    /**
     * All four accessors read the same config.
     */
    fun instance(): DeviceConfiguration = config

    fun current(): DeviceConfiguration = config

    fun context(): DeviceConfiguration = config

    fun platform(): Platform = config.os
}
